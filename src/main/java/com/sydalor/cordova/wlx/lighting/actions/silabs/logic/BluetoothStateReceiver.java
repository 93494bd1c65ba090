package com.sydalor.cordova.wlx.lighting.actions.silabs.logic;

/**
 * Tells listeners when the Bluetooth adapter is switched on or off.
 */
public class BluetoothStateReceiver {

    public interface BluetoothStateListener {
        void onBluetoothStateChanged(boolean isOn);
    }
}
