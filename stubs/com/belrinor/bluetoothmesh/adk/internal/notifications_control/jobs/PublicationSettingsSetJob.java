/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.notifications_control.jobs;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.adapter.response.SigNotificationResponse;

public class PublicationSettingsSetJob extends SigNotificationJob {

    public PublicationSettingsSetJob(int nodeAddress, int devKeyIndex, byte[] parameters, Callback callback) {
        super(nodeAddress, devKeyIndex, parameters, callback);
    }

    public void handleSuccess(SigNotificationResponse response) {
        handle(response, null);
    }

    public void handleError(ErrorType error) {
        handle(null, error);
    }

    @Override
    public void accept(FlowControlVisitor visitor) {
        visitor.getSigNotificationControlVisitor().visit(this);
    }

    @Override
    public FlowControlVisitable cloneVisitable() {
        return new PublicationSettingsSetJob(getNodeAddress(), getDevKeyIndex(), getParameters(), getCallback());
    }
}
