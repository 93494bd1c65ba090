/*
 * Plain holder for one short address. It can be set through the constructor or the setter and has
 * no other behavior.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.ota;

public class DeviceSelected {
    private int shortAddress;


    public DeviceSelected() {
    }

    public DeviceSelected(int shortAddress) {
        this.shortAddress = shortAddress;
    }

    public int getShortAddress() {
        return shortAddress;
    }

    public void setShortAddress(int shortAddress) {
        this.shortAddress = shortAddress;
    }
}
