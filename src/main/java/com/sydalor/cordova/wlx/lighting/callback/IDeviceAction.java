package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

/**
 * The only method takes two strings and a raw callback.
 */
public interface IDeviceAction {
    public void connectToDevice(String nodeUUID, String hpoLabel, OnCallback success);
}
