/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.notifications_control.jobs;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.adapter.response.SigNotificationResponse;

/**
 * A publication or subscription request for a model of a node: sent with the node's device key,
 * answered by the node's status (its data reaches the callback), or timed out.
 */
public abstract class SigNotificationJob implements FlowControlVisitable {

    public interface Callback {
        void success(byte[] settings);

        void error(ErrorType error);
    }

    private final int nodeAddress;
    private final int devKeyIndex;
    private final byte[] parameters;
    private final Callback callback;

    protected SigNotificationJob(int nodeAddress, int devKeyIndex, byte[] parameters, Callback callback) {
        this.nodeAddress = nodeAddress;
        this.devKeyIndex = devKeyIndex;
        this.parameters = parameters.clone();
        this.callback = callback;
    }

    public int getNodeAddress() {
        return nodeAddress;
    }

    public int getDevKeyIndex() {
        return devKeyIndex;
    }

    public byte[] getParameters() {
        return parameters.clone();
    }

    public Callback getCallback() {
        return callback;
    }

    public void handle(SigNotificationResponse response, ErrorType error) {
        if (error != null) {
            callback.error(error);
        } else {
            callback.success(response == null ? null : response.getData());
        }
    }

    @Override
    public boolean shouldQueue() {
        return true;
    }

    @Override
    public boolean shouldTimeout() {
        return true;
    }

    @Override
    public void timeout() {
        handle(null, new ErrorType(ErrorType.TYPE.TIMEOUT));
    }
}
