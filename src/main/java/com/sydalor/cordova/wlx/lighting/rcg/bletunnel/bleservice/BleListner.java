package com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bleservice;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;

import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.utils.BleMessage;

/**
 * @file BleListner
 * Bridges BLE Service Listener
 */
public interface BleListner {

    /**
     * method to connect BLE device before actual BLE communication
     *
     * @param selectedDevice - BLE scanned device
     * @param connectCallBack
     */
    void connect(BluetoothDevice selectedDevice, BluetoothGattCallback connectCallBack) throws Exception;

    /**
     * method to check if Network is connected for communication

     */
    boolean isNetworkConnected();

    /**
     * method to write data to BLE
     *
     * @param serviceUUid
     * @param characteristicUUID
     * @param data
     */
    void write(String serviceUUid, String characteristicUUID, byte[] data);

    /**
     * method to read data from Ble
     *
     * @param serviceUUid
     * @param characteristicUUID
     */
    void read(String serviceUUid, String characteristicUUID);

    /**
     * callback method to write data to BLE
     *
     * @param serviceUUid
     * @param characteristicUUID
     * @param data
     */
    void write(String serviceUUid, String characteristicUUID, String data);

    /**
     * method to handle the received message
     *
     * @param bleMessage
     */
    void handleMessage(BleMessage bleMessage );
}
