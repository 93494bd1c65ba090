/*
 * Gathers slot, offset, block length and a library Result through setters, then converts itself to
 * JSON by passing the whole object to Utility.objectToJSONObject. Of the four, only result has a
 * getter.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model;

import com.norrovio.macaroon.Result;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import org.json.JSONObject;

/**
 * Reply to an OTA slot write: where the block went and the gateway's result.
 */
public class WriteToOtaSlotResponse {
    /**
     * These int fields start at 0, so a response whose setters were never called carries 0 for
     * each.
     */
    private int slot;
    private int offset;
    private int blockLen;
    private Result result;

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setBlockLen(int blockLen) {
        this.blockLen = blockLen;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(this);
    }
}
