/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.notifications_control.adapter.response;

/** A publication or subscription status received: who sent it and its data. */
public class SigNotificationResponse {

    private final int src;
    private final byte[] data;

    public SigNotificationResponse(int src, byte[] data) {
        this.src = src;
        this.data = data;
    }

    public int getSrc() {
        return src;
    }

    public byte[] getData() {
        return data;
    }
}
