/*
 * Turns lists of area records from the database into JSON replies delivered through an OnCallback.
 * Both conversions put their result under the Constants.AREA key. A JSONException is only logged
 * at debug level, and in that case the callback is not called.
 */
package com.sydalor.cordova.wlx.lighting.database.areas;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaUtils implements ISupplierInterface {

    private String TAG = this.getClass().getName();

    private IDevicesDBHelper iDevicesDBHelper;

    @Inject
    public AreaUtils(IDevicesDBHelper iDevicesDBHelper) {
        this.iDevicesDBHelper = iDevicesDBHelper;
    }

    /**
     * Replies with just the first area's id. The list must be non-empty, because get(0) on an
     * empty list throws IndexOutOfBoundsException, which the catch does not cover.
     */
    public void convertAreaToRequiredObject(List<AreaDetailsDB> response, OnCallback onCallback) {
        JSONObject areaObject = new JSONObject();

        try {
            areaObject.put(Constants.AREA, response.get(0).getId());

            onCallback.onSuccess(areaObject);
        } catch (JSONException e) {
            CooperLog.d(TAG, Constants.JSON_ERROR + ": " + e.getMessage());
        }
    }

    public void convertAreaList(List<AreaDetailsDB> response, OnCallback onCallback) {
        JSONObject areaObj = new JSONObject();
        try {

            Gson gson = new Gson();

            // Gson serializes the whole list and the result is stored as a string value, so the
            // reply holds a JSON string inside the JSON object rather than a nested array.
            String responseJson = gson.toJson(response);

            areaObj.put(Constants.AREA, responseJson);

            onCallback.onSuccess(areaObj);

        } catch (JSONException e) {
            CooperLog.d(TAG, Constants.JSON_ERROR + ": " + e.getMessage());
        }

    }

    public JSONArray getAreaList(List<AreaDetailsDB> response) {
        JSONArray areaListArray = new JSONArray();
        return areaListArray;
    }

}
