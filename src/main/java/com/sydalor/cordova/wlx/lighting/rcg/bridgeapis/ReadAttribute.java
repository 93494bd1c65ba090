/*
 * Declares read-attribute entry points taking a device address, attribute ids with their count, a
 * cluster id, an endpoint and an address mode.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

public class ReadAttribute {
    public void getReadAttribute(int deviceAddress, int[] attrIdlist, int attrCount, int clusterId, int destEndpoint, int destAddressMode) {
        // Not implemented.
    }

    public void getReadAttributeWithCb(int deviceAddress, int[] attrIdlist, int attrCount, int clusterId, int destEndpoint, int destAddressMode, Object response) {
        // Not implemented.
    }
}
