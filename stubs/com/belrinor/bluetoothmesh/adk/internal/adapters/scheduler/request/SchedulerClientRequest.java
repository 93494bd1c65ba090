/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.adapters.scheduler.request;

import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerRequest;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs.SchedulerJob;

/** A scheduler request of a job, with the index of the element whose client model sends it. */
public class SchedulerClientRequest<REQ extends SchedulerRequest> {

    private final SchedulerJob job;
    private final REQ request;
    private final int elementIndex;

    public SchedulerClientRequest(SchedulerJob job, REQ request, int elementIndex) {
        this.job = job;
        this.request = request;
        this.elementIndex = elementIndex;
    }

    public SchedulerJob getJob() {
        return job;
    }

    public REQ getRequest() {
        return request;
    }

    public int getElementIndex() {
        return elementIndex;
    }
}
