/*
 * Subclasses Macaroon to handle on/off notifications by logging whether the light is on or off; it
 * keeps no state.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej;

import android.util.Log;

import com.norrovio.macaroon.Macaroon;

public class MacaroonWrapper extends Macaroon {
    public MacaroonWrapper() {
    }

    @Override
    public void onOffHandler(boolean isOn) {
        if (isOn) {
            Log.i("ZORAN", "coconut - Light is ON");
        } else {
            Log.i("Bluej", "coconut - Light is OFF");
        }
    }
}
