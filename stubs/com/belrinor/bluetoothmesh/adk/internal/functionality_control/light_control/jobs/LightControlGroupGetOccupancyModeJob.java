/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.get.LightControlOccupancyModeGet;
import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status.LightControlOccupancyModeStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.base.LightControlGroupJobBase;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status.LightControlOccupancyModeStatusImpl;

public class LightControlGroupGetOccupancyModeJob extends LightControlGroupJobBase<LightControlOccupancyModeGet, LightControlOccupancyModeStatus> {

    @Override
    protected LightControlOccupancyModeStatus createStatus(byte[] data) {
        return new LightControlOccupancyModeStatusImpl(data);
    }

    @Override
    public void accept(FlowControlVisitor visitor) {
        visitor.getFunctionalityControlLightControlVisitor().visit(this);
    }

    @Override
    public FlowControlVisitable cloneVisitable() {
        LightControlGroupGetOccupancyModeJob job = new LightControlGroupGetOccupancyModeJob();
        job.setGroup(getGroup());
        job.setHandler(getHandler());
        job.setState(getState());
        job.setFlags(getFlags());
        return job;
    }
}
