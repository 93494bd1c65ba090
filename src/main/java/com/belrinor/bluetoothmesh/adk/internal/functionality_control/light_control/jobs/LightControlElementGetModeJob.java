/*
 * Specializes LightControlElementJobBase for reading the light control mode of a single element,
 * pairing a mode get request with a mode status. It turns reply bytes into a mode status, hands
 * itself to the light control visitor, and can copy itself into a new job for another run.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.get.LightControlModeGet;
import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status.LightControlModeStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.base.LightControlElementJobBase;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status.LightControlModeStatusImpl;

public class LightControlElementGetModeJob extends LightControlElementJobBase<LightControlModeGet, LightControlModeStatus> {

    @Override
    protected LightControlModeStatus createStatus(byte[] data) {
        return new LightControlModeStatusImpl(data);
    }

    @Override
    public void accept(FlowControlVisitor visitor) {
        visitor.getFunctionalityControlLightControlVisitor().visit(this);
    }

    /**
     * The new job is filled through its setters with this job's state, element, group, callback
     * and flags, so a re-run is built from the same values.
     */
    @Override
    public FlowControlVisitable cloneVisitable() {
        LightControlElementGetModeJob job = new LightControlElementGetModeJob();
        job.setState(getState());
        job.setElement(getElement());
        job.setGroup(getGroup());
        job.setCallback(getCallback());
        job.setFlags(getFlags());
        return job;
    }
}
