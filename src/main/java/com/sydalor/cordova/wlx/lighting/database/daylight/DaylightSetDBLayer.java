/*
 * Connects the action layer to daylight set storage: each call goes through the injected
 * IDaylightSetDBHelper, and DaylightSetDBUtils turns stored records into JSON or action objects,
 * or merges edits back into records. Listing sets and updating a set are asynchronous and finish
 * in the caller's untyped OnCallback, with errors passed on as strings. The open-loop detail
 * lookup blocks and returns its result directly.
 */
package com.sydalor.cordova.wlx.lighting.database.daylight;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.DayLightSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.OpenLoopSetDetails;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsResponseDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightType;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * The helper class to interact with Daylight set data in Database and create object to hand over data to action layer to process further
 */
public class DaylightSetDBLayer {

    private final IDaylightSetDBHelper iDaylightSetDBHelper;
    /**
     * The log tag is the fully qualified name of DaylightSetDBHelper, not of this class.
     */
    private String TAG = DaylightSetDBHelper.class.getName();


    @Inject
    public DaylightSetDBLayer(IDaylightSetDBHelper iDaylightSetDBHelper) {
        this.iDaylightSetDBHelper = iDaylightSetDBHelper;
    }

    /**
     * This method will get all available Daylight set in Network
     *
     * @param networkId  for which daylight set to be fetched
     * @param onCallback callback listener instance to get the result of data
     */
    public void getDaylightSets(String networkId, DaylightType daylightType, OnCallback onCallback) {

        iDaylightSetDBHelper.getDaylightSets(networkId, daylightType, new OnCallback<List<DaylightSetDetailsResponseDB>, DBError>() {
            @Override
            public void onSuccess(List<DaylightSetDetailsResponseDB> daylightSetDetailsDBS) {
                // Only the Closed type gives a JSONObject holding devices and zone types; every
                // other type gives a JSONArray of open-loop sets, so the shape of the success
                // value depends on the type.
                if(daylightType.name().equals(DaylightType.Closed.toString()))
                    onCallback.onSuccess(DaylightSetDBUtils.getInstance().getDaylightSetJSONObject(daylightSetDetailsDBS));
                else onCallback.onSuccess(DaylightSetDBUtils.getInstance().getOpenLoopDaylightSetJSONObject(daylightSetDetailsDBS));
            }

            @Override
            public void onError(DBError dbError) {
                // The DBError is reduced to its string form, so callers never receive the DBError
                // object.
                onCallback.onError(dbError.toString());
            }
        });
    }


    /**
     * Blocking lookup by id that returns null when storage has no matching record, and otherwise
     * the set with its dimmable outputs and usable sensor.
     */
    public OpenLoopSetDetails getOpenLoopSetDetails(String deviceId){
        DaylightSetDetailsResponseDB daylightSetDetailsResponseDB = iDaylightSetDBHelper.getDaylightSetFromId(deviceId);
        if(daylightSetDetailsResponseDB != null){
            return DaylightSetDBUtils.getInstance().getOpenLoopSetDetailsFromDBObject(daylightSetDetailsResponseDB);
        }
        return null;
    }

    public void updateDaylightSet(JSONObject payloadObject , OnCallback onCallback){
        //Payload Object itself will be updated daylight Object
        DayLightSet dayLightSet = Utility.getDayLightSetObjectFromString(payloadObject.toString());

        // The stored record is loaded first and then edited in place, so any field the merge does
        // not set, such as the input device or document type, keeps its stored value.
        DaylightSetDetailsDB daylightSetDetailsDB = iDaylightSetDBHelper.getDaylightSetDetailsDB(dayLightSet.getCldlId());
        daylightSetDetailsDB =  DaylightSetDBUtils.getInstance().getDaylightSetDetails(dayLightSet, daylightSetDetailsDB);
        // The write uses the id of the loaded record, not an id taken from the payload.
        iDaylightSetDBHelper.updateDaylightSet(daylightSetDetailsDB.getId(), daylightSetDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String success) {
                onCallback.onSuccess(Constants.DaylightSet.DAYLIGHT_SET_UPDATED_SUCCESSFULLY);
            }

            @Override
            public void onError(DBError dbError) {
                // The detailed DBError goes only to the log; the caller receives the fixed failure
                // message.
                CooperLog.e(TAG, Constants.DaylightSet.FAILED_TO_UPDATE_DAYLIGHT_SET+ ": "+dbError.toString());
                onCallback.onError(Constants.DaylightSet.FAILED_TO_UPDATE_DAYLIGHT_SET);
            }
        });
    }

    public void removeDeviceFromOLDLSet(String deviceID) {
    }
}
