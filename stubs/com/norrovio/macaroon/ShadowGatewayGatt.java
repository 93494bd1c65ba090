/*
 * Part of the gateway stand-in's Bluetooth radio (GatewayRadio): Robolectric's BluetoothGatt
 * shadow, which also hands what the phone writes to the gateway, answers what it reads (the
 * Battery service's level) and tells it when the link closes.
 * robolectric.properties names it in shadows=.
 */
package com.norrovio.macaroon;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

@Implements(BluetoothGatt.class)
public class ShadowGatewayGatt extends ShadowBluetoothGatt {

    @RealObject
    private BluetoothGatt gatt;

    @Override
    @Implementation
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        boolean accepted = super.writeCharacteristic(characteristic);
        GatewayRadio.written(gatt, characteristic.getUuid(), characteristic.getValue());
        return accepted;
    }

    /** A read is answered later, on the main looper, with the characteristic's value. */
    @Override
    @Implementation
    protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        GatewayRadio.read(characteristic);
        BluetoothGattCallback callback = getGattCallback();
        new Handler(Looper.getMainLooper()).post(() -> callback.onCharacteristicRead(gatt, characteristic, BluetoothGatt.GATT_SUCCESS));
        return true;
    }

    /**
     * As the Bluetooth stack does: the link goes down, and the app hears of it later, on another
     * turn, unless it has closed the connection by then; a second disconnect does nothing.
     */
    @Override
    @Implementation
    protected void disconnect() {
        if (!isConnected()) {
            return;
        }
        BluetoothGattCallback callback = getGattCallback();
        setGattCallback(new BluetoothGattCallback() {
        });
        super.disconnect();
        setGattCallback(callback);
        GatewayRadio.closed(gatt);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isClosed()) {
                callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
            }
        });
    }

    @Override
    @Implementation
    protected void close() {
        GatewayRadio.closed(gatt);
        super.close();
    }
}
