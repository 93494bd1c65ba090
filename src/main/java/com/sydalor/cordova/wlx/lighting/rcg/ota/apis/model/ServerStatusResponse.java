/*
 * Mutable holder for server status: a session number, a slot count, a status flag and a list of
 * SlotDetails, converted to JSON through Utility.objectToJSONObject.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class ServerStatusResponse {
    private int session;
    /**
     * Stored apart from slotDetails; nothing here checks that it matches the list's size.
     */
    private int numSlots;
    private boolean otaServerStatus;
    private ArrayList<SlotDetails> slotDetails;

    public int getSession() {
        return session;
    }

    public void setSession(int session) {
        this.session = session;
    }

    public int getNumSlots() {
        return numSlots;
    }

    public void setNumSlots(int numSlots) {
        this.numSlots = numSlots;
    }

    public boolean isOtaServerStatus() {
        return otaServerStatus;
    }

    public void setOtaServerStatus(boolean otaServerStatus) {
        this.otaServerStatus = otaServerStatus;
    }

    public ArrayList<SlotDetails> getSlotDetails() {
        return slotDetails;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getSlotDetails.
     */
    public void setSlotDetails(ArrayList<SlotDetails> slotDetails) {
        this.slotDetails = slotDetails;
    }

    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(ServerStatusResponse.this);
    }
}
