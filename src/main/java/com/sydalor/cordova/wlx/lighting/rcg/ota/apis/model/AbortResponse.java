/*
 * Holds the abort's result text and converts itself to JSON by passing the whole object to
 * Utility.objectToJSONObject.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import org.json.JSONObject;

/**
 * Answer of an OTA session abort.
 */
public class AbortResponse {
    private String result;

    public void setResult(String result) {
        this.result = result;
    }

    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(this);
    }
}
