/*
 * Listener for a Bluetooth scan that receives each found Device one at a time, an error message,
 * or a message when the scan stops.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.models.Device;

public interface IBluetoothScan {

    void onError(String result);

    void scanResult(Device device);

    void scanStopped(String message);
}
