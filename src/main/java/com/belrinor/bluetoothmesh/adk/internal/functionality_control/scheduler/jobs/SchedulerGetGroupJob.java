/*
 * Runs a scheduler get against a group. It supplies decoding of each reply into a
 * SchedulerStatusImpl and dispatch to the scheduler visitor, leaving result handling to
 * SchedulerGroupJob. The constructor turns acknowledgement on so that replies are decoded.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.request.get.SchedulerGet;
import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerStatusImpl;

public class SchedulerGetGroupJob extends SchedulerGroupJob<SchedulerGet, SchedulerStatus> {

    public SchedulerGetGroupJob() {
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
    public SchedulerGetGroupJob cloneVisitable() {
        // Only the request, group and handler are passed on; the clone's constructor turns
        // acknowledgement on again.
        SchedulerGetGroupJob clone = new SchedulerGetGroupJob();
        clone.setRequest(this.getRequest());
        clone.setGroup(this.getGroup());
        clone.setHandler(this.getHandler());
        return clone;
    }
}
