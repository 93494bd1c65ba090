/*
 * Pairs a payload with a type code; BleAdapterHandler sends type 1 to the Bluejay write
 * characteristic and any other type to the OTA one.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bletunnel.utils;

public class BleMessage {
    private byte[] msg;
    private int bleType;

    public BleMessage(byte[] msg, int bleType) {
        this.msg = msg;
        this.bleType = bleType;
    }

    public byte[] getMsg() {
        return msg;
    }

    public int getBleType() {
        return bleType;
    }
}
