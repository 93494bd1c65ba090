/*
 * Runs a scheduler action set against a single element. The inherited
 * SchedulerElementJob.handleResult reports the outcome through the element callback. This class
 * only builds a SchedulerActionImpl from the status bytes and routes itself to the scheduler
 * visitor. The constructor leaves the flags alone, so whether a reply is decoded depends on the
 * flags the caller set.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.request.set.SchedulerActionSet;
import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerActionStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerActionImpl;

public class SchedulerActionSetElementJob extends SchedulerElementJob<SchedulerActionSet, SchedulerActionStatus> {

    public SchedulerActionSetElementJob() {
    }

    @Override
    protected SchedulerActionStatus createStatus(byte[] statusPayload) {
        return new SchedulerActionImpl(statusPayload);
    }

    @Override
    public void accept(FlowControlVisitor v) {
        v.getSchedulerVisitor().visit(this);
    }

    @Override
    public SchedulerActionSetElementJob cloneVisitable() {
        // Unlike the get jobs, the flags are handed over too, since a set may be acknowledged or
        // not and the clone must follow the same path.
        SchedulerActionSetElementJob job = new SchedulerActionSetElementJob();
        job.setRequest(this.getRequest());
        job.setElement(this.getElement());
        job.setGroup(this.getGroup());
        job.setCallback(this.getCallback());
        job.setFlags(this.getFlags());
        return job;
    }
}
