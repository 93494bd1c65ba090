/*
 * Holds the latest byte array and tells registered java.util.Observable observers each time it is
 * replaced.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej;

import java.util.Observable;

public class BluejayObserver extends Observable {

    private byte[] bytes;

    public byte[] getInput() {
        return bytes;
    }

    public void setInput(byte[] bytes) {
        this.bytes = bytes;
        // Without setChanged, notifyObservers returns without calling any observer.
        setChanged();
        notifyObservers();
    }
}
