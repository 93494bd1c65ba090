/*
 * Specializes LightControlElementJobBase for reading a light control property from one element,
 * pairing a property get with a property status. It parses reply bytes into that status, hands
 * itself to the light control visitor, and can rebuild itself as a new job.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.get.LightControlPropertyGet;
import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status.LightControlPropertyStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.base.LightControlElementJobBase;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status.LightControlPropertyStatusImpl;

public class LightControlElementGetPropertyJob extends LightControlElementJobBase<LightControlPropertyGet, LightControlPropertyStatus> {

    @Override
    protected LightControlPropertyStatus createStatus(byte[] data) {
        return new LightControlPropertyStatusImpl(data);
    }

    @Override
    public void accept(FlowControlVisitor visitor) {
        visitor.getFunctionalityControlLightControlVisitor().visit(this);
    }

    @Override
    public FlowControlVisitable cloneVisitable() {
        LightControlElementGetPropertyJob job = new LightControlElementGetPropertyJob();
        job.setState(getState());
        job.setElement(getElement());
        job.setGroup(getGroup());
        job.setCallback(getCallback());
        job.setFlags(getFlags());
        return job;
    }
}
