package com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bleservice;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import java.util.List;
import java.util.UUID;

/**
 * @file BleCallback Class
 * Implements Bluetooth GATT Callbacks
 */
public class BleCallback {

    /**
     * call back invoked when connection state changed
     *
     * @param gatt
     * @param status
     * @param newState
     */
    public void onBleConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

    }

    /**
     * call back invoked when ble service discovered
     * looks for the tunnel service & enables notifications on it
     *
     * @param gatt
     * @param status
     */
    public void onBleServiceDiscovered(BluetoothGatt gatt, int status) {
        Log.e("BluetoothLeService", "onServicesDiscovered()");
        // On any status other than GATT_SUCCESS the service list is not read and only the status
        // is logged.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            List<BluetoothGattService> gattServices = gatt.getServices();
            Log.d("onServicesDiscovered", "Services count: " + gattServices.size());
            for (BluetoothGattService gattService : gattServices) {
                String serviceUUID = gattService.getUuid().toString();
                Log.e("onServicesDiscovered", "Service uuid " + serviceUUID);
                // UUID.toString yields lowercase hex, so the match must be case-insensitive
                // against this uppercase constant.
                if (serviceUUID.equalsIgnoreCase("AC959C48-A3D8-11EC-B909-0242AC120002")) {
                    // Notifications are enabled once per matching service entry, and
                    // startNotification looks the service up again by UUID.
                    startNotification(gatt, "AC959C48-A3D8-11EC-B909-0242AC120002",
                            "DA2AC2E0-2143-11EC-9621-0242AC130002");
                }
            }
        } else {
            Log.d("ZORAN", "onServicesDiscovered received: " + status);
        }
    }

    /**
     * Enables notifications on one characteristic; a missing service or characteristic is logged,
     * a missing descriptor is skipped without a log.
     */
    private void startNotification(BluetoothGatt mBluetoothGatt, String serviceUUID, String charUUID) {
        BluetoothGattService gattService = mBluetoothGatt.getService(UUID.fromString(serviceUUID.toLowerCase()));
        if (gattService != null) {
            BluetoothGattCharacteristic charatertisticToNotify = gattService.getCharacteristic(UUID.fromString(charUUID));
            if (charatertisticToNotify != null) {
                // This only turns on local delivery; the remote device sends nothing until its
                // descriptor is written below.
                mBluetoothGatt.setCharacteristicNotification(charatertisticToNotify, true);
                // Client Characteristic Configuration descriptor
                UUID uuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
                BluetoothGattDescriptor descriptor = charatertisticToNotify.getDescriptor(uuid);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // The write is asynchronous and Android allows one GATT operation in flight,
                    // so requests issued before it completes can be refused.
                    mBluetoothGatt.writeDescriptor(descriptor);
                }
            } else
                Log.d("ZORAN", "characteristic not found " + charUUID);
        } else {
            Log.d("ZORAN", "Service not found " + serviceUUID);
        }
    }

    /**
     * call back invoked when BLE characteristic value changed
     *
     * @param gatt
     * @param characteristic
     */
    public void onBleCharacteristicChange(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

    }

    /**
     * call back invoked when BLE read operation done
     *
     * @param bytes
     */
    public void onBleRead(BluetoothGatt gatt, BluetoothGattCharacteristic bytes, int status) {

    }

    /**
     * call back to invoked when BLE write operation  done
     *
     * @param bytes
     */
    public void onBleWrite(BluetoothGatt gatt, BluetoothGattCharacteristic bytes, int status) {

    }

}
