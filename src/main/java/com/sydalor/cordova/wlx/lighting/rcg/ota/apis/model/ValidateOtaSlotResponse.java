/*
 * Mutable holder for a slot validation reply: a state string, length, slot, a crc32 value, mfgid,
 * typeid, ver and a Result. Unlike OtaSessionResponse, state here is a plain String rather than an
 * enum. asJSONObject passes the instance to Utility.objectToJSONObject.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model;

import com.norrovio.macaroon.Result;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.google.protobuf.ByteString;

import org.json.JSONObject;

public class ValidateOtaSlotResponse {

    private String state;
    private int len;
    private int slot;
    /**
     * Held as a protobuf ByteString of raw bytes rather than an int like the other numeric fields;
     * null until setCrc32 is called.
     */
    private ByteString crc32;
    private int mfgid;
    private int typeid;
    private int ver;

    /**
     * Null until setResult is called, so readers must handle a missing result.
     */
    private Result result;


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public ByteString getCrc32() {
        return crc32;
    }

    public void setCrc32(ByteString crc32) {
        this.crc32 = crc32;
    }

    public int getMfgid() {
        return mfgid;
    }

    public void setMfgid(int mfgid) {
        this.mfgid = mfgid;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(ValidateOtaSlotResponse.this);
    }

}
