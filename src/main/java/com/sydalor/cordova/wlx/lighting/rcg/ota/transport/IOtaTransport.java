/*
 * Sends a message with a callback for its reply, accepts incoming messages, and drops the
 * registered callback.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.transport;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

public interface IOtaTransport {
    void send(byte[] msg, OnCallback<byte[], String> onCallback);

    void receivedMessage(byte[] msg);

    void unRegistredCallBack();
}
