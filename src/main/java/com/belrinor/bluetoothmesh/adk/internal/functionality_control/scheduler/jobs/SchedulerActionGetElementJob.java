/*
 * Runs a scheduler action get against a single element. The inherited
 * SchedulerElementJob.handleResult does the error, acknowledgement and null checks. This class
 * only supplies decoding into a SchedulerActionImpl and routing to the scheduler visitor. The
 * constructor turns acknowledgement on, so handleResult takes the path that decodes the reply
 * instead of succeeding with a null status.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.request.get.SchedulerActionGet;
import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerActionStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerActionImpl;

public class SchedulerActionGetElementJob extends SchedulerElementJob<SchedulerActionGet, SchedulerActionStatus> {

    public SchedulerActionGetElementJob() {
        getFlags().setAcknowledged(true);
    }

    @Override
    protected SchedulerActionStatus createStatus(byte[] status) {
        return new SchedulerActionImpl(status);
    }

    @Override
    public void accept(FlowControlVisitor v) {
        v.getSchedulerVisitor().visit(this);
    }

    @Override
    public SchedulerActionGetElementJob cloneVisitable() {
        // Flags are not passed on; the new job's constructor sets acknowledged again, so the clone
        // behaves the same.
        SchedulerActionGetElementJob job = new SchedulerActionGetElementJob();
        job.setRequest(this.getRequest());
        job.setElement(this.getElement());
        job.setGroup(this.getGroup());
        job.setCallback(this.getCallback());
        return job;
    }
}
