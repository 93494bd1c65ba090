/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response;

/** One scheduler entry: its index and its encoded action. */
public interface SchedulerActionStatus extends SchedulerResponse {

    int getIndex();

    byte[] getEntry();
}
