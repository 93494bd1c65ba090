/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.get.LightControlPropertyGet;
import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status.LightControlPropertyStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.base.LightControlGroupJobBase;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status.LightControlPropertyStatusImpl;

public class LightControlGroupGetPropertyJob extends LightControlGroupJobBase<LightControlPropertyGet, LightControlPropertyStatus> {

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
        LightControlGroupGetPropertyJob job = new LightControlGroupGetPropertyJob();
        job.setGroup(getGroup());
        job.setHandler(getHandler());
        job.setState(getState());
        job.setFlags(getFlags());
        return job;
    }
}
