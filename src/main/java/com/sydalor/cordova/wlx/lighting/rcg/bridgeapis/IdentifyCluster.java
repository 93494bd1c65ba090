/*
 * Starts or stops identification on one device through Coconut.Identify, using endpoint 1 and
 * address mode 2 for both calls; the first argument is 15 to start and 0 to stop.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.Coconut;

public class IdentifyCluster {
    private int endPoint;
    private int addrMode;

    private final int STARTTIME = 15;
    private final int STOPTIME = 0;

    public IdentifyCluster() {
        endPoint = 1;
        addrMode = 2;
    }

    public void startIdetification(int sAddrs) {
        Coconut.Identify(STARTTIME, sAddrs, endPoint, addrMode);
    }

    public void stopIdetification(int sAddrs) {
        Coconut.Identify(STOPTIME, sAddrs, endPoint, addrMode);
    }
}
