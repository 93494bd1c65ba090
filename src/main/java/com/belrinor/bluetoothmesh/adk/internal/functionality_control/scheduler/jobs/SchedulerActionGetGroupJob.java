/*
 * Runs a scheduler action get against a group. It supplies decoding of the reply into a
 * SchedulerActionImpl and dispatch to the scheduler visitor. The result handling is inherited from
 * SchedulerGroupJob. The constructor turns acknowledgement on, so a get always asks for a reply to
 * decode.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.request.get.SchedulerActionGet;
import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerActionStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerActionImpl;

public class SchedulerActionGetGroupJob extends SchedulerGroupJob<SchedulerActionGet, SchedulerActionStatus> {

    public SchedulerActionGetGroupJob() {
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
    public SchedulerActionGetGroupJob cloneVisitable() {
        // Flags are not passed on; the clone's own constructor sets acknowledged, and the group,
        // handler and request are carried over.
        SchedulerActionGetGroupJob job = new SchedulerActionGetGroupJob();
        job.setRequest(this.getRequest());
        job.setGroup(this.getGroup());
        job.setHandler(this.getHandler());
        return job;
    }
}
