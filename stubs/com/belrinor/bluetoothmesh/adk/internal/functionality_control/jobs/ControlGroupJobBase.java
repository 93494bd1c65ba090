/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.jobs;

import com.belrinor.bluetoothmesh.adk.internal.data_model.group.GroupImpl;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;

/** A request sent to a group at once, outside the queue. */
public abstract class ControlGroupJobBase implements FlowControlVisitable {

    private final GroupImpl group;

    protected ControlGroupJobBase(GroupImpl group) {
        this.group = group;
    }

    public GroupImpl getGroup() {
        return group;
    }

    @Override
    public boolean shouldTimeout() {
        return false;
    }
}
