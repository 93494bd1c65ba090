/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.adapters.scheduler.response;

/** A scheduler status received: who sent it and its data. */
public class SchedulerClientResponse {

    private final int src;
    private final byte[] status;

    public SchedulerClientResponse(int src, byte[] status) {
        this.src = src;
        this.status = status;
    }

    public int getSrc() {
        return src;
    }

    public byte[] getStatus() {
        return status;
    }
}
