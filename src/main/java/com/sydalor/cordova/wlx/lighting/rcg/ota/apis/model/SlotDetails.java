/*
 * Describes one slot by type id, firmware version, slot number and validity flag, and is the
 * element type of ServerStatusResponse's slot list. Fields start at 0 or false until set.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import org.json.JSONObject;

public class SlotDetails {
    private int typeid;
    private int fwVersion;
    private int slot;
    private boolean validOTA;

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public int getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(int fwVersion) {
        this.fwVersion = fwVersion;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public boolean isValidOTA() {
        return validOTA;
    }

    public void setValidOTA(boolean validOTA) {
        this.validOTA = validOTA;
    }

    public JSONObject asJSONObject() {
        // JSON conversion is left to Utility.objectToJSONObject, which receives this instance.
        return Utility.objectToJSONObject(SlotDetails.this);
    }
}
