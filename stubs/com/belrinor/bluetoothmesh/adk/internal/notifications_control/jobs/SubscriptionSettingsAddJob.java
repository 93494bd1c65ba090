/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.notifications_control.jobs;

import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;

public class SubscriptionSettingsAddJob extends SigNotificationJob {

    public SubscriptionSettingsAddJob(int nodeAddress, int devKeyIndex, byte[] parameters, Callback callback) {
        super(nodeAddress, devKeyIndex, parameters, callback);
    }

    @Override
    public void accept(FlowControlVisitor visitor) {
        visitor.getSigNotificationControlVisitor().visit(this);
    }

    @Override
    public FlowControlVisitable cloneVisitable() {
        return new SubscriptionSettingsAddJob(getNodeAddress(), getDevKeyIndex(), getParameters(), getCallback());
    }
}
