/*
 * Plain holder pairing a device id with its occupancy value as text; both fields stay null until
 * set.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.occupancy;

public class OccupancyResponse {

    private String deviceId;
    private String occupancyValue;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOccupancyValue() {
        return occupancyValue;
    }

    public void setOccupancyValue(String occupancyValue) {
        this.occupancyValue = occupancyValue;
    }
}
