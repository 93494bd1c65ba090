/*
 * Runs a scheduler action set against a group. The inherited SchedulerGroupJob result handling
 * reports through the group handler. This class supplies decoding of a reply into a
 * SchedulerActionImpl and dispatch to the scheduler visitor. Acknowledgement is left to whatever
 * flags the caller sets.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.request.set.SchedulerActionSet;
import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerActionStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerActionImpl;

public class SchedulerActionSetGroupJob extends SchedulerGroupJob<SchedulerActionSet, SchedulerActionStatus> {

    @Override
    protected SchedulerActionStatus createStatus(byte[] statusPayload) {
        return new SchedulerActionImpl(statusPayload);
    }

    @Override
    public void accept(FlowControlVisitor v) {
        v.getSchedulerVisitor().visit(this);
    }

    @Override
    public SchedulerActionSetGroupJob cloneVisitable() {
        // The clone receives the flags as well as the request, group and handler, so an
        // acknowledged set stays acknowledged.
        SchedulerActionSetGroupJob job = new SchedulerActionSetGroupJob();
        job.setRequest(this.getRequest());
        job.setGroup(this.getGroup());
        job.setHandler(this.getHandler());
        job.setFlags(this.getFlags());
        return job;
    }
}
