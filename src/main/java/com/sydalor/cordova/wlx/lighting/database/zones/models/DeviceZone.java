package com.sydalor.cordova.wlx.lighting.database.zones.models;

/**
 * A device assigned to a zone: its document id, device type and network address.
 */
public class DeviceZone {
    private String deviceId;
    private String deviceType;
    private int deviceAddress;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getDeviceAddress() {
        return deviceAddress;
    }

    public DeviceZone(String deviceId, String deviceType, int deviceAddress) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceAddress = deviceAddress;
    }
}
