/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.notifications_control.adapter;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.data_model.model.ModelIdentifier;
import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.adapter.request.SigNotificationRequest;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.adapter.response.SigNotificationResponse;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.jobs.SigNotificationJob;
import com.belrinor.bluetoothmesh.adk_low.ApiException;
import com.belrinor.bluetoothmesh.adk_low.Mesh;

/**
 * Sends a model's publication and subscription requests to its node with the configuration client;
 * the node's status answers them, and a request that cannot be sent is answered with the error.
 */
public class SigNotificationControlAdapter {

    public interface RequestCallback {
        void result(SigNotificationRequest request, SigNotificationResponse response, ErrorType error);
    }

    private void send(String message, SigNotificationRequest request, RequestCallback callback) {
        SigNotificationJob job = request.getJob();
        Mesh mesh = BluetoothMeshImpl.getInstance().getMesh();
        try {
            mesh.getModelClient().send(mesh.getStack().mesh_stack_bt_sig_model(0, ModelIdentifier.ConfigurationClient.getId()),
                    job.getNodeAddress(), job.getDevKeyIndex(), message, job.getParameters());
        } catch (ApiException e) {
            callback.result(request, null, new ErrorType(e));
        }
    }

    public void getPublicationSettings(SigNotificationRequest request, RequestCallback callback) {
        send("publication get", request, callback);
    }

    public void setPublicationSettings(SigNotificationRequest request, RequestCallback callback) {
        send("publication set", request, callback);
    }

    public void addSubscriptionSettings(SigNotificationRequest request, RequestCallback callback) {
        send("subscription add", request, callback);
    }

    public void clearSubscriptionSettings(SigNotificationRequest request, RequestCallback callback) {
        send("subscription delete all", request, callback);
    }

    public void getSubscriptionSettings(SigNotificationRequest request, RequestCallback callback) {
        send("subscription get", request, callback);
    }

    public void removeSubscriptionSettings(SigNotificationRequest request, RequestCallback callback) {
        send("subscription delete", request, callback);
    }

    public void setSubscriptionSettings(SigNotificationRequest request, RequestCallback callback) {
        send("subscription overwrite", request, callback);
    }
}
