/*
 * Specializes LightControlGroupJobBase for reading the light control mode across a group, pairing
 * a mode get with a mode status. It decodes reply bytes into that status, dispatches itself to the
 * light control visitor, and can rebuild itself as a new job.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.get.LightControlModeGet;
import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status.LightControlModeStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.base.LightControlGroupJobBase;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status.LightControlModeStatusImpl;

public class LightControlGroupGetModeJob extends LightControlGroupJobBase<LightControlModeGet, LightControlModeStatus> {

    @Override
    protected LightControlModeStatus createStatus(byte[] data) {
        return new LightControlModeStatusImpl(data);
    }

    @Override
    public void accept(FlowControlVisitor visitor) {
        visitor.getFunctionalityControlLightControlVisitor().visit(this);
    }

    @Override
    public FlowControlVisitable cloneVisitable() {
        LightControlGroupGetModeJob job = new LightControlGroupGetModeJob();
        job.setGroup(getGroup());
        job.setHandler(getHandler());
        job.setState(getState());
        job.setFlags(getFlags());
        return job;
    }
}
