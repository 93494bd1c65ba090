/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler;

import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerActionStatus;

import java.util.Arrays;

public class SchedulerActionImpl implements SchedulerActionStatus {

    private final int index;
    private final byte[] entry;

    public SchedulerActionImpl(byte[] data) {
        index = data[0] & 0x0F;
        entry = Arrays.copyOfRange(data, 1, data.length);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public byte[] getEntry() {
        return entry.clone();
    }
}
