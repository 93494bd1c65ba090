package com.sydalor.cordova.wlx.lighting.rcg.bletunnel.models;

import android.bluetooth.BluetoothDevice;

/**
 * A gateway adapter seen in a scan: its name, address, signal strength and the device to connect to.
 */
public class BluetoothLE {
    private String name;
    private String address;
    private int rssi;
    private BluetoothDevice device;

    public BluetoothDevice getDevice() {
        return device;
    }

    public BluetoothLE(String name, String address, int rssi, BluetoothDevice device) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.device = device;
    }
}
