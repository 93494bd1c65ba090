/*
 * Declares CCI operations: an input status read by id and input mask, a configuration save, and a
 * configuration details lookup, each reporting through an OnCallback typed with JSONObject and
 * String.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

import org.json.JSONException;
import org.json.JSONObject;

public interface ICCIConfigResponse {
    public void getCCIInputStatus(String cciId, int input_mask, OnCallback<JSONObject, String> success);
    /**
     * Declared to throw JSONException, so callers must handle it; the configuration arrives as
     * JSON array text and the address as a JSONObject.
     */
    public void saveCCIConfiguration(String site_id, String jsonArray, JSONObject ipAddress, OnCallback<JSONObject, String> success) throws JSONException;
    public void getCCIConfigDetails(String uuid, String address, OnCallback<JSONObject, String> success);
}
