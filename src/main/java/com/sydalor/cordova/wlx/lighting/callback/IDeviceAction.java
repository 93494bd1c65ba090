package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

/**
 * Connecting to a device, and reading the battery level of the battery wall station connected.
 */
public interface IDeviceAction {
    public void connectToDevice(String nodeUUID, String hpoLabel, OnCallback success);
    public void getBatteryWallStationLevel(OnCallback success);
}
