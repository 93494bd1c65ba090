/*
 * Pairs an integer group address, 0 until set, with a KeyObject app key that stays null until
 * setAppKey runs.
 */
package com.sydalor.cordova.wlx.lighting.database.generic;

public class GroupInfoDB {
    private int address;
    private KeyObject appKey;

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public KeyObject getAppKey() {
        return appKey;
    }

    public void setAppKey(KeyObject appKey) {
        this.appKey = appKey;
    }
}
