/*
 * Wraps an array of OtaSessionResponse and converts itself to JSON through
 * Utility.objectToJSONObject.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import org.json.JSONObject;

public class PruneOtaSessionResponse {
    /**
     * Null until set; the setter stores the caller's array itself, not a copy.
     */
    private OtaSessionResponse[] OtaSessionResponse;

    public OtaSessionResponse[] getOtaSessionResponse() {
        return OtaSessionResponse;
    }

    public void setOtaSessionResponse(OtaSessionResponse[] otaSessionResponse) {
        OtaSessionResponse = otaSessionResponse;
    }

    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(PruneOtaSessionResponse.this);
    }
}
