/*
 * Holds one entry of the start-session request as Gson fills it from JSON: a short address, a
 * device type and a slot. Gson sets fields by name, so the slot is read from the key slot, even
 * though its accessors are getSlotNumber and setSlotNumber.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.ota;

public class OtaSessionStart {
    private int shortAddress;
    private String deviceType;
    private int slot;

    public OtaSessionStart() {
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getSlotNumber() {
        return slot;
    }

    public void setSlotNumber(int slot) {
        this.slot = slot;
    }

    public int getShortAddress() {
        return shortAddress;
    }

    public void setShortAddress(int shortAddress) {
        this.shortAddress = shortAddress;
    }
}
