/*
 * Answers daylight-set queries by turning database helper results into JSON and handing them to
 * the caller's OnCallback. The area list is answered through the helper's own callback, while a
 * single set's details are looked up synchronously. A sensor reading is fetched through
 * DeviceDetailsCluster using the device's unicast address. A Runnable queue is drained by
 * takeNextTask, one task per call, and a finished-all-requests message is sent once the queue is
 * empty.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.daylightset;

import android.os.Handler;
import android.os.Looper;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.callback.IDayLightSet;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBUtils;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsResponseDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightType;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.DeviceDetailsCluster;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DayLightSetServiceImpl implements IDayLightSet, ISupplierInterface {

    //region private Instance Variables

    private final String TAG = "DayLightSetService";
    private final Handler uiHandler;
    private static IDayLightSet dayLightSetService = null;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final IDaylightSetDBHelper iDaylightSetDBHelper;
    /**
     * Tasks waiting for takeNextTask. poll takes them from the head, so they run oldest first.
     */
    private LinkedList<Runnable> queue = new LinkedList<>();
    public IAreaDBHelper areaDBHelper;
    //endregion

    //region Constructor

    @Inject
     public DayLightSetServiceImpl(IAreaDBHelper iAreaDBHelper, IDaylightSetDBHelper iDaylightSetDBHelper, IDevicesDBHelper iDevicesDBHelper) {
         // Bound to the main looper, so anything posted to it runs on the UI thread.
         uiHandler = new Handler(Looper.getMainLooper());
         this.areaDBHelper = iAreaDBHelper;
         this.iDaylightSetDBHelper = iDaylightSetDBHelper;
         this.iDevicesDBHelper  = iDevicesDBHelper;
     }

    //endregion
    @Override
    public void getDayLightSetList(String areaId, final OnCallback onCallback) {
        // Only Closed daylight sets are listed. On success the list is converted to JSON; on
        // failure the DBError is passed on in its string form.
        iDaylightSetDBHelper.getDaylightSets(areaId, DaylightType.Closed,
                new OnCallback<List<DaylightSetDetailsResponseDB>, DBError>() {
                    @Override
                    public void onSuccess(List<DaylightSetDetailsResponseDB> result) {
                        onCallback.onSuccess(DaylightSetDBUtils.getInstance().getDaylightSetJSONObject(result));
                    }

                    @Override
                    public void onError(DBError iError) {
                        onCallback.onError(iError.toString());
                    }
                });
    }

    @Override
    public void getDayLightSetDetails(String daylightSetId, OnCallback onCallback) {
        // A null result means no set has this id. That case is reported as the DETAILS_NOT_FOUND
        // message instead of JSON.
        DaylightSetDetailsResponseDB responseDb = iDaylightSetDBHelper.getDaylightSetFromId(daylightSetId);
        if (responseDb != null) {
            onCallback.onSuccess(DaylightSetDBUtils.getInstance().getJsonObjectFromDaylightSetDetailsDB(responseDb));
        } else {
            onCallback.onError(Constants.DaylightSet.DETAILS_NOT_FOUND);
        }
    }

    /**
     * The cluster's error string is passed through unchanged. On success only the reading's
     * "result" field is forwarded.
     */
    @Override
    public void getDayLightCurrentReadingForDeviceDetails(String areaID, String deviceId, int sensorIndex, OnCallback onCallback) {
        areaDBHelper.getArea(areaID);
        // The sensor's current lux reading, read from its daylight cluster; answered as a number.
        new DeviceDetailsCluster().getDayLightCurrentReadingForDeviceDetails(iDevicesDBHelper.getDevice(deviceId).getUnicastAddress(), new OnCallback<JSONObject, String>() {
            @Override
            public void onSuccess(JSONObject reading) {
                // optInt yields 0 when "result" is missing or not numeric, so an absent value
                // reaches the caller as 0 rather than as an error.
                onCallback.onSuccess(reading.optInt("result"));
            }

            @Override
            public void onError(String error) {
                onCallback.onError(error);
            }
        });
    }


    /**
     * Runs exactly one task per call. A task must arrange for takeNextTask to be called again when
     * it finishes, or the remaining tasks never run and the finished message is never sent.
     */
    private void takeNextTask(OnCallback onCallback) {
        if(!queue.isEmpty()){
            Runnable runnable = queue.poll();
            // A null element stored in the queue is skipped, and that call then reports nothing to
            // onCallback.
            if(runnable != null){
                runnable.run();
            }
        }else{
            queue.clear();
            onCallback.onSuccess(getJSONObject());
        }
    }

    /**
     * Produces {"message": FINISHED_ALL_REQUEST}. A JSONException is only logged, which leaves the
     * object empty.
     */
    private JSONObject getJSONObject(){
        final JSONObject jsonObjectResponse = new JSONObject();
        try {
            jsonObjectResponse.put("message", Constants.FINISHED_ALL_REQUEST);
        }catch (JSONException jsonException){
            CooperLog.e(TAG, jsonException.getMessage());
        }
        return jsonObjectResponse;
    }

    /**
     * Stores the set's JSON as a string under "dayLightSet", not as a nested object. dayLightId is
     * not read.
     */
    private JSONObject getDayLightSetJSONObject(JSONObject jsonObject, String dayLightId){
        final JSONObject jsonObjectResponse = new JSONObject();
        try {
            jsonObjectResponse.put("dayLightSet", jsonObject.toString());
        }catch (JSONException jsonException){
            CooperLog.e(TAG, jsonException.getMessage());
        }
        return jsonObjectResponse;
    }
}
