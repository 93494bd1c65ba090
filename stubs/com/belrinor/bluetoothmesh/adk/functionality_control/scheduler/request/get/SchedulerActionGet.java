/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.request.get;

import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerActionStatus;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerRequest;

/** Asks for one scheduler entry. */
public class SchedulerActionGet extends SchedulerRequest<SchedulerActionGet, SchedulerActionStatus> {

    private final int index;

    public SchedulerActionGet(int index) {
        this.index = index;
    }

    @Override
    public byte[] getParameters() {
        return new byte[] {(byte) index};
    }
}
