/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.adapters.light_control;

import com.belrinor.bluetoothmesh.adk_low.LightControlCallback;

/** A Light LC status received: who sent it, which status it is, and its data. */
public class LightControlClientResponse {

    private final int src;
    private final LightControlCallback.EVENT_TYPE eventType;
    private final byte[] data;

    public LightControlClientResponse(int src, LightControlCallback.EVENT_TYPE eventType, byte[] data) {
        this.src = src;
        this.eventType = eventType;
        this.data = data;
    }

    public int getSrc() {
        return src;
    }

    public LightControlCallback.EVENT_TYPE getEventType() {
        return eventType;
    }

    public byte[] getData() {
        return data;
    }
}
