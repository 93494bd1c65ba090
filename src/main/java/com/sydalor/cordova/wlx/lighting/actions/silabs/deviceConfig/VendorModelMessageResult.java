package com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig;

import org.json.JSONObject;

/**
 * A vendor model message answer: its type and the decoded values.
 */
public class VendorModelMessageResult {
    private String type;
    private JSONObject object;

    public void setType(String type) {
        this.type = type;
    }

    public void setObject(JSONObject object) {
        this.object = object;
    }
}
