/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.flow_control.visitors;

import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;

/** A visitor of one kind of job, reached through the FlowControlVisitor. */
public abstract class FlowControlSubVisitor {

    private final FlowControlVisitor visitor;

    protected FlowControlSubVisitor(FlowControlVisitor visitor) {
        this.visitor = visitor;
    }

    public FlowControlVisitor getVisitor() {
        return visitor;
    }
}
