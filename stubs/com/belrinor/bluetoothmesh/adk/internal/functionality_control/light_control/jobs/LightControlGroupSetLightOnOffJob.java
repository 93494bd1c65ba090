/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.set.LightControlLightOnOffSet;
import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status.LightControlLightOnOffStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.base.LightControlGroupJobBase;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status.LightControlLightOnOffStatusImpl;

public class LightControlGroupSetLightOnOffJob extends LightControlGroupJobBase<LightControlLightOnOffSet, LightControlLightOnOffStatus> {

    @Override
    protected LightControlLightOnOffStatus createStatus(byte[] data) {
        return new LightControlLightOnOffStatusImpl(data);
    }

    @Override
    public void accept(FlowControlVisitor visitor) {
        visitor.getFunctionalityControlLightControlVisitor().visit(this);
    }

    @Override
    public FlowControlVisitable cloneVisitable() {
        LightControlGroupSetLightOnOffJob job = new LightControlGroupSetLightOnOffJob();
        job.setGroup(getGroup());
        job.setHandler(getHandler());
        job.setState(getState());
        job.setFlags(getFlags());
        return job;
    }
}
