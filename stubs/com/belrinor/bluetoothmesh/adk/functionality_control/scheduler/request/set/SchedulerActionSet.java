/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.request.set;

import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerActionStatus;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerRequest;

/** Writes one scheduler entry: its index and its encoded action. */
public class SchedulerActionSet extends SchedulerRequest<SchedulerActionSet, SchedulerActionStatus> {

    private final int index;
    private final byte[] entry;

    public SchedulerActionSet(int index, byte[] entry) {
        this.index = index;
        this.entry = entry.clone();
    }

    @Override
    public byte[] getParameters() {
        byte[] parameters = new byte[1 + entry.length];
        parameters[0] = (byte) index;
        System.arraycopy(entry, 0, parameters, 1, entry.length);
        return parameters;
    }
}
