/*
 * Forwards caller-supplied attribute ids, types and values with their addressing to Coconut's
 * array-based write calls. All three methods append the same fixed trailing arguments (0, 0, 1,
 * the address mode, 260, 0).
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.Coconut;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;

public class WriteAttribute {
    public void updateAttribute(int attrCount, int[] attrIdList, int[] attrTypeList, int[] attrValueList, int destShortAddr, int destEndpoint, int clusterId, int dstAddressMode) {
        Coconut.WriteAttribute(attrCount, attrIdList, attrTypeList, attrValueList, destShortAddr, destEndpoint, clusterId, 0, 0, 1, dstAddressMode, 260, 0);
    }

    public void updateAttributeWithCb(int attrCount, int[] attrIdList, int[] attrTypeList, int[] attrValueList, int destShortAddr, int destEndpoint, int clusterId, int dstAddressMode, Object response) {
        Coconut.WriteAttributeWithCb(attrCount, attrIdList, attrTypeList, attrValueList, destShortAddr, destEndpoint, clusterId, 0, 0, 1, dstAddressMode, 260, 0, response);
    }

    /**
     * Stores the OnCallback on the given CoconutWrapper before sending, so it is in place when the
     * write goes out; this overload passes no callback to Coconut itself.
     */
    public void updateAttribute(int attrCount, int[] attrIdList, int[] attrTypeList, int[] attrValueList, int destShortAddr, int destEndpoint, int clusterId, int dstAddressMode, CoconutWrapper coconutWrapper, OnCallback response) {
        coconutWrapper.setResponse(response);
        Coconut.WriteAttribute(attrCount, attrIdList, attrTypeList, attrValueList, destShortAddr, destEndpoint, clusterId, 0, 0, 1, dstAddressMode, 260, 0);
    }


}
