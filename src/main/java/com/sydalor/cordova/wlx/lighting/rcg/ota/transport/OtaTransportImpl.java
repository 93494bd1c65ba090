/*
 * Sends OTA bytes through a BleAdapterHandler and routes each received message to the callback
 * registered by the latest send. Only one callback is kept: a new send replaces the previous one,
 * and unRegistredCallBack clears it so later messages are dropped.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.transport;

import android.util.Log;

import com.norrovio.macaroon.Bluejay;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.utils.BleAdapterHandler;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.utils.BleMessage;

public class OtaTransportImpl implements IOtaTransport {

    private BleAdapterHandler bleAdapterHandler;
    private OnCallback<byte[], String> onCallback;

    public OtaTransportImpl(BleAdapterHandler bleAdapterHandler) {
        this.bleAdapterHandler = bleAdapterHandler;
    }

    @Override
    public void receivedMessage(byte[] msg) {
        Log.d("TreceivedMessage ==> ", " " + Bluejay.hex(msg));
        // Reading the field once into a local keeps the null check and the call on the same
        // reference even if the field is cleared in between.
        OnCallback<byte[], String> onCallback = this.onCallback;
        if (onCallback != null) {
            // Only onSuccess is used, and the callback stays registered afterwards, so further
            // messages reach it too.
            onCallback.onSuccess(msg);
        }
    }

    @Override
    public void send(byte[] msg, OnCallback<byte[], String> onCallback) {
        // Stored before handing off the message, so a reply that arrives during handleMessage
        // still finds it.
        this.onCallback = onCallback;
        bleAdapterHandler.handleMessage(new BleMessage(msg, 2));
    }

    @Override
    public void unRegistredCallBack() {
        onCallback = null;
    }
}
