/*
 * Builds the JSON progress message for an over-the-air update, with message, progress, deviceID
 * and error. A JSONException is logged as a warning and the partly filled object is still
 * returned; a null string value leaves its key out.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.deviceControl;

import com.sydalor.cordova.wlx.lighting.CooperLog;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceOTAProgress {
    private static final String TAG = DeviceOTAProgress.class.getName();

    public static JSONObject otaResponse(String message, int progress, String deviceID, String error) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("message", message);
            obj.put("progress", progress);
            obj.put("deviceID", deviceID);
            obj.put("error", error);
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return obj;
    }
}
