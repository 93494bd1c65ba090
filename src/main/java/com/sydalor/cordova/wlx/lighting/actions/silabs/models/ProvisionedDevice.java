package com.sydalor.cordova.wlx.lighting.actions.silabs.models;

import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceActionInfo;

/**
 * A provisioned device as the device lists show it.
 */
public class ProvisionedDevice {
    private String id;
    private String deviceIndex;
    private String deviceName;
    private String deviceType;
    private String deviceSubType;
    private String percentageText;
    private int rssi;
    private DeviceActionInfo deviceActionInfo;
    private boolean configurationStatus;

    public void setId(String id) {
        this.id = id;
    }

    public void setDeviceIndex(String deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceSubType(String deviceSubType) {
        this.deviceSubType = deviceSubType;
    }

    public void setPercentageText(String percentageText) {
        this.percentageText = percentageText;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setDeviceActionInfo(DeviceActionInfo deviceActionInfo) {
        this.deviceActionInfo = deviceActionInfo;
    }

    public void setConfigurationStatus(boolean configurationStatus) {
        this.configurationStatus = configurationStatus;
    }
}
