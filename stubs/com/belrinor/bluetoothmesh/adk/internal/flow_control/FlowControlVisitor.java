/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.flow_control;

import com.belrinor.bluetoothmesh.adk.internal.flow_control.visitors.FunctionalityControlLightControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.visitors.FunctionalityControlSceneVisitor;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.visitors.FunctionalityControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.visitors.SchedulerVisitor;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.visitors.SigNotificationControlVisitor;

/** Hands each job to the visitor of its kind; FlowControl sets itself here when created. */
public class FlowControlVisitor {

    private FlowControl flowControl;
    private final FunctionalityControlVisitor functionalityControlVisitor = new FunctionalityControlVisitor(this);
    private final FunctionalityControlLightControlVisitor lightControlVisitor = new FunctionalityControlLightControlVisitor(this);
    private final FunctionalityControlSceneVisitor sceneVisitor = new FunctionalityControlSceneVisitor(this);
    private final SchedulerVisitor schedulerVisitor = new SchedulerVisitor(this);
    private final SigNotificationControlVisitor sigNotificationControlVisitor = new SigNotificationControlVisitor(this);

    public void setFlowControl(FlowControl flowControl) {
        this.flowControl = flowControl;
    }

    public FlowControl getFlowControl() {
        return flowControl;
    }

    public FunctionalityControlVisitor getFunctionalityControlVisitor() {
        return functionalityControlVisitor;
    }

    public FunctionalityControlLightControlVisitor getFunctionalityControlLightControlVisitor() {
        return lightControlVisitor;
    }

    public FunctionalityControlSceneVisitor getFunctionalityControlSceneVisitor() {
        return sceneVisitor;
    }

    public SchedulerVisitor getSchedulerVisitor() {
        return schedulerVisitor;
    }

    public SigNotificationControlVisitor getSigNotificationControlVisitor() {
        return sigNotificationControlVisitor;
    }
}
