/*
 * Holds only an int id for the unconfigured CCI mode, 0 until set.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

/**
 * The CCI mode without configuration.
 */
public class NoConfiguration {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
