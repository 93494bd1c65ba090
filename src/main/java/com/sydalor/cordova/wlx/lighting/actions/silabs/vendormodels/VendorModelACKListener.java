/*
 * Listener contract whose implementers receive an AckMessage through ackMessage.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.vendormodels;

import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.AckMessage;

public interface VendorModelACKListener {
    void ackMessage(AckMessage ackMessage);
}
