/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.notifications_control.adapter.request;

import com.belrinor.bluetoothmesh.adk.internal.notifications_control.jobs.SigNotificationJob;

/** A publication or subscription request of a job. */
public class SigNotificationRequest {

    private final SigNotificationJob job;

    public SigNotificationRequest(SigNotificationJob job) {
        this.job = job;
    }

    public SigNotificationJob getJob() {
        return job;
    }
}
