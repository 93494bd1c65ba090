/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.base;

import com.belrinor.bluetoothmesh.adk.internal.data_model.group.GroupImpl;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;

/** A queued request that goes through a group's application key: the group and how it is sent. */
public abstract class GroupJobBase implements FlowControlVisitable {

    private GroupImpl group;
    private RequestFlags flags = new RequestFlags();

    public GroupImpl getGroup() {
        return group;
    }

    public void setGroup(GroupImpl group) {
        this.group = group;
    }

    public RequestFlags getFlags() {
        return flags;
    }

    public void setFlags(RequestFlags flags) {
        this.flags = flags;
    }

    @Override
    public boolean shouldQueue() {
        return true;
    }
}
