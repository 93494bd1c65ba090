package com.sydalor.cordova.wlx.lighting.database.devices.models;

/**
 * A reference from a device to a zone, area or occupancy set, by document id.
 */
public class DeviceInfo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
