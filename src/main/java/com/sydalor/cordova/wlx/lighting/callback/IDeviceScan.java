/*
 * Declares starting a Bluetooth scan for the given UUID strings on a supplied adapter, and
 * stopping it; both answer through an OnCallback.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import android.bluetooth.BluetoothAdapter;

import com.sydalor.cordova.wlx.lighting.EatonWBLE;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

import java.util.List;

public interface IDeviceScan {
    void scanDevices(EatonWBLE eatonWBLE, List<String> uuidStrings, BluetoothAdapter btAdapter, OnCallback callBack);

    void stopScan(OnCallback callBack);
}
