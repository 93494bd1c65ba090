/*
 * Result shape for starting or querying an OTA session: a session number, a short address and a
 * status text. OtaServiceImpl fills it from a session reply, and asJSONObject hands the whole
 * object to Utility.objectToJSONObject to build the JSON sent to the callback.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.ota;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import org.json.JSONObject;

public class StartQueryOtaSessionResponse  {
    private int session;
    private int shortAddress;
    private String status;

    public int getSession() {
        return session;
    }

    public void setSession(int session) {
        this.session = session;
    }

    public int getShortAddress() {
        return shortAddress;
    }

    public void setShortAddress(int shortAddress) {
        this.shortAddress = shortAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public  JSONObject asJSONObject() {
        return Utility.objectToJSONObject(this);
    }
}
