/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.request.get;

import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerStatus;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerRequest;

/** Asks which scheduler entries are in use. */
public class SchedulerGet extends SchedulerRequest<SchedulerGet, SchedulerStatus> {

    @Override
    public byte[] getParameters() {
        return new byte[0];
    }
}
