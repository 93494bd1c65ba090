/*
 * Pairs a device type String with a ProvisionedDevice. Both start null and are filled only through
 * their setters; the class has no constructor or serializer of its own.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.models;

public class Message {
    private String deviceType;
    private ProvisionedDevice provisionedDevice;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    public String getDeviceType() {
        return deviceType;
    }

    public void setProvisionedDevice(ProvisionedDevice provisionedDevice) {
        this.provisionedDevice = provisionedDevice;
    }
    public ProvisionedDevice getProvisionedDevice() {
        return provisionedDevice;
    }
}
