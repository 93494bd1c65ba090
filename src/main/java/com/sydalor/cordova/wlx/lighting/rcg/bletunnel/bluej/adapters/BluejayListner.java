/*
 * Forwards Bluejay input into the BLE send queue. When notified, it reads the bytes held by the
 * observed BluejayObserver and, if the handler reports a live link, logs them as hex and passes
 * them on as a type-1 message.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.adapters;

import android.util.Log;

import com.norrovio.macaroon.Bluejay;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bleservice.BleListner;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.BluejayObserver;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.utils.BleMessage;

import java.util.Observable;
import java.util.Observer;

public class BluejayListner implements Observer {
    private BleListner bleAdapterHandler;

    public BluejayListner (BleListner blueAdapterHandler) {
        bleAdapterHandler = blueAdapterHandler;
    }

    @Override
    public void update(Observable arg0, Object data) {

        // Input that arrives while not connected is dropped here, not buffered. The observable
        // must be a BluejayObserver, and the data argument is ignored.
        if (bleAdapterHandler != null && bleAdapterHandler.isNetworkConnected()) {

            BluejayObserver theInput = (BluejayObserver)arg0;
            byte[] theInputBytes = theInput.getInput();

            if (theInputBytes != null) {

                Log.d("TRAFFIC_Q ->", Bluejay.hex(theInputBytes));
                bleAdapterHandler.handleMessage(new BleMessage(theInputBytes, 1));

            }

        }


    }
}
