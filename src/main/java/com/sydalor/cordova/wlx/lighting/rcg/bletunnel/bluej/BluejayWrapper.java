/*
 * Adapts the Bluejay transport. Bytes given to send are handed to a BluejayObserver for its
 * observers, and bytes given to receivedMsg go to the static Bluejay.receive. Connect and
 * disconnect only log.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej;

import android.util.Log;

import com.norrovio.macaroon.Bluejay;

public class BluejayWrapper extends Bluejay {

    private BluejayObserver bluejayObserver;

    public BluejayWrapper(BluejayObserver bluejayObserver) {
        this.bluejayObserver = bluejayObserver;
    }

    @Override
    public void connect() {
        Log.i("TRAFFIC_M", "bluejay_connect()");
    }

    @Override
    public void disconnect() {
        Log.i("TRAFFIC_M", "bluejay_disconnect()");
    }

    @Override
    public void send(byte[] value) {
        bluejayObserver.setInput(value);
    }

    public void receivedMsg(byte[] value) {
        Bluejay.receive(value);
    }
}
