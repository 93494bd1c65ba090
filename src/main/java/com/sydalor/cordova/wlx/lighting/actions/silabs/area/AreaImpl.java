package com.sydalor.cordova.wlx.lighting.actions.silabs.area;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.afterhoursOccupancy.AfterhoursOccupancyDetails;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.manualOverrideTimer.ManualOverrideTimerDetails;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.AhoMot;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.callback.IArea;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBLayer;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.ArealowRaise;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Implementation for Area operations
 */
public class AreaImpl implements IArea, ISupplierInterface {

    private String TAG = getClass().getName();

    private final IDevicesDBHelper iDevicesDBHelper;
    private IAreaDBHelper iAreaDBHelper = null;
    private AreaDBLayer areaDBLayer = null;

    @Inject
    public AreaImpl(IAreaDBHelper iAreaDBHelper, IDevicesDBHelper iDevicesDBHelper, AreaDBLayer areaDBLayer){
        this.iAreaDBHelper = iAreaDBHelper;
        this.areaDBLayer = areaDBLayer;
        this.iDevicesDBHelper = iDevicesDBHelper;
    }

    /**
     * Returns area details for given area
     * @param areaId - Area UUID
     * @param onCallback - Contains onSuccess and onError methods
     */
    @Override
    public void getAreaDetails(String areaId, OnCallback<JSONObject, String> onCallback) {
        // The callback is invoked by areaDBLayer, not here.
        areaDBLayer.getAreaDetails(areaId, onCallback);
    }

    /**
     * Get area details for particular space ID.
     * @param spaceId space UUID
     * @param onCallback : onCallback for success and error
     */
    @Override
    public void getAreas(String spaceId, OnCallback<JSONObject, String> onCallback) {
        areaDBLayer.getAreas(spaceId, onCallback);
    }

    /**
     * Get area list for particular space ID.
     * @param spaceId space UUID
     * @param onCallback : onCallback for success and error
     */
    @Override
    public void getAreaList(String spaceId, OnCallback<JSONObject, String> onCallback) {
        areaDBLayer.getAreaList(spaceId, onCallback);
    }

    /**
     * Get areas related to a template.
     * @param templateId : Id of template
     * @param onCallback: onCallback for success and error
     */
    @Override
    public void getAreasByTemplate(String templateId, OnCallback<String, String> onCallback) {

        areaDBLayer.getAreasByTemplate(templateId, onCallback);
    }


    /**
     * onCallback is never invoked by this method.
     */
    @Override
    public void areaLevelControl(int level, int transitionTime, int address, String moveDirection, OnCallback onCallback) {
        ArealowRaise areaStepCommand =  new ArealowRaise();
        // The direction is matched without regard to case. A null direction throws
        // NullPointerException here, and any unmatched value sends no command.
        moveDirection = moveDirection.toLowerCase();

        if (Constant.step.equals(moveDirection)){
            // A step uses level and transition time, while stop needs only the address.
            areaStepCommand.stepCommand(level, transitionTime, address);
        } else if (Constant.stop.equals(moveDirection)){
            areaStepCommand.stopCommand(address);
        } else if (Constant.moveWithOnOff.equals(moveDirection)){
            areaStepCommand.moveWithOnOffCommand(level, transitionTime, address);
        }
    }

    /**
     * Get details of manual override timer and after hours occupancy for given areaUUID
     * @param areaUUID : area to get the configurations
     * @param onCallback : Contains onSuccess and onError methods, will return the json object containing the configuration
     */
    @Override
    public void getAfterhoursOccManualOvrTimerConfig(String areaUUID, OnCallback<JSONObject, String> onCallback) {

        // getArea can return null. That case is handled in the else branch below.
        AreaDetailsDB areaDetails = iAreaDBHelper.getArea(areaUUID);
        // If the area has no after-hours configuration, these details keep state false and level
        // 0.
        AfterhoursOccupancyDetails afterhoursOccupancyDetails = new AfterhoursOccupancyDetails();
        ManualOverrideTimerDetails manualOverrideTimerDetails = new ManualOverrideTimerDetails();
        if (areaDetails != null) {
            if (areaDetails.getAfterhoursOccupancy() != null) {
                afterhoursOccupancyDetails.setState(areaDetails.getAfterhoursOccupancy().getState());
                afterhoursOccupancyDetails.setUnOccupiedLevel(areaDetails.getAfterhoursOccupancy().getUnOccupiedLevel());
                afterhoursOccupancyDetails.setChanged(false);
            } else {
                // Reporting this error ends the method, so onSuccess below is not called.
                onCallback.onError(Constants.Area.NO_DETAILS_FOUND);
                return;
            }
            if (areaDetails.getManualOverrideTimer() != null) {
                manualOverrideTimerDetails.setState(areaDetails.getManualOverrideTimer().getState());
                manualOverrideTimerDetails.setBlinkWarn(areaDetails.getManualOverrideTimer().getBlinkWarn());
                manualOverrideTimerDetails.setTimer(areaDetails.getManualOverrideTimer().getTimer());
                manualOverrideTimerDetails.setChanged(false);
            } else {
                // As above, this error ends the method without calling onSuccess.
                onCallback.onError(Constants.Area.NO_DETAILS_FOUND);
                return;
            }
            // Both configurations are returned together as one JSON object through AhoMot.
            onCallback.onSuccess(Utility.objectToJSONObject(new AhoMot(afterhoursOccupancyDetails, manualOverrideTimerDetails)));
        }  else {
            // When the area itself is missing, the caller gets an error alone.
            CooperLog.e(TAG, "Failed to get details as area not found");
            onCallback.onError(Constants.Area.NO_DETAILS_FOUND);
        }

    }

}
