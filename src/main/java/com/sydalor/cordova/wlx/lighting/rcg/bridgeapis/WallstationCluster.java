/*
 * Logs a caller-built write-attribute request and passes it unchanged to Coconut.writeAttribute;
 * no reply or status comes back to the caller.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.sydalor.cordova.wlx.lighting.CooperLog;

public class WallstationCluster {
    public void wsConfiguration(WriteAttributeRequestMessage writeAttributeRequestMessage) {
        CooperLog.d("WallstationCluster ==>", writeAttributeRequestMessage.toString());
        Coconut.writeAttribute(writeAttributeRequestMessage);
    }
}
