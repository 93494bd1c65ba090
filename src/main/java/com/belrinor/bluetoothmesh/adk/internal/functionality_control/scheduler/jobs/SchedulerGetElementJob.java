/*
 * Runs a scheduler get against a single element. The inherited SchedulerElementJob.handleResult
 * does the error and acknowledgement checks. This class decodes the reply into a
 * SchedulerStatusImpl and routes to the scheduler visitor. The constructor turns acknowledgement
 * on, so the reply is decoded instead of being skipped with a null status.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.request.get.SchedulerGet;
import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerStatusImpl;

public class SchedulerGetElementJob extends SchedulerElementJob<SchedulerGet, SchedulerStatus> {

    public SchedulerGetElementJob() {
        getFlags().setAcknowledged(true);
    }

    @Override
    protected SchedulerStatus createStatus(byte[] status) {
        return new SchedulerStatusImpl(status);
    }

    @Override
    public void accept(FlowControlVisitor v) {
        v.getSchedulerVisitor().visit(this);
    }

    @Override
    public SchedulerGetElementJob cloneVisitable() {
        // Flags are not passed on; the clone's constructor sets acknowledged again, and request,
        // element, group and callback are carried over.
        SchedulerGetElementJob job = new SchedulerGetElementJob();
        job.setRequest(this.getRequest());
        job.setElement(this.getElement());
        job.setGroup(this.getGroup());
        job.setCallback(this.getCallback());
        return job;
    }
}
