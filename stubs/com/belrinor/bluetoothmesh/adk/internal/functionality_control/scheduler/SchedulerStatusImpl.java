/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler;

import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerStatus;
import com.belrinor.bluetoothmesh.adk.internal.util.Utils;

public class SchedulerStatusImpl implements SchedulerStatus {

    private final int schedules;

    public SchedulerStatusImpl(byte[] data) {
        schedules = Utils.convertUint16ToInt(data, 0);
    }

    @Override
    public int getSchedules() {
        return schedules;
    }
}
