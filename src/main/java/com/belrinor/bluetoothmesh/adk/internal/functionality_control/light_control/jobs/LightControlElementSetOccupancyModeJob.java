/*
 * Specializes LightControlElementJobBase for setting the occupancy mode of one element, pairing an
 * occupancy mode set request with the occupancy mode status its reply carries. It decodes reply
 * bytes, routes itself to the light control visitor, and can make a fresh copy of itself for
 * another run.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs;

import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.set.LightControlOccupancyModeSet;
import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status.LightControlOccupancyModeStatus;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.base.LightControlElementJobBase;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status.LightControlOccupancyModeStatusImpl;

public class LightControlElementSetOccupancyModeJob extends LightControlElementJobBase<LightControlOccupancyModeSet, LightControlOccupancyModeStatus> {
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
        LightControlElementSetOccupancyModeJob obj = new LightControlElementSetOccupancyModeJob();
        obj.setElement(getElement());
        obj.setGroup(getGroup());
        obj.setCallback(getCallback());
        obj.setState(getState());
        obj.setFlags(getFlags());
        return obj;
    }
}
