/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.adapters.scheduler;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.data_model.model.ModelIdentifier;
import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk.internal.adapters.scheduler.request.SchedulerClientRequest;
import com.belrinor.bluetoothmesh.adk.internal.adapters.scheduler.response.SchedulerClientResponse;
import com.belrinor.bluetoothmesh.adk_low.ApiException;
import com.belrinor.bluetoothmesh.adk_low.Mesh;

/**
 * Sends scheduler requests with the scheduler client model of the element given. A request that is
 * not acknowledged is answered as soon as it is sent; an acknowledged one waits for its status.
 */
public class SchedulerAdapter {

    private static final SchedulerAdapter instance = new SchedulerAdapter();

    public interface SchedulerClientCallback {
        void result(SchedulerClientRequest callbackRequest, SchedulerClientResponse response, ErrorType error);
    }

    public static SchedulerAdapter getInstance() {
        return instance;
    }

    private void send(String message, SchedulerClientRequest request, SchedulerClientCallback callback) {
        Mesh mesh = BluetoothMeshImpl.getInstance().getMesh();
        try {
            mesh.getModelClient().send(
                    mesh.getStack().mesh_stack_bt_sig_model(request.getElementIndex(), ModelIdentifier.SchedulerClient.getId()),
                    request.getJob().getDestination(), request.getJob().getGroup().getAppKeyIndex(), message,
                    request.getRequest().getParameters());
        } catch (ApiException e) {
            callback.result(request, null, new ErrorType(e));
            return;
        }
        if (!request.getJob().getFlags().isAcknowledged()) {
            callback.result(request, null, null);
        }
    }

    public void get(SchedulerClientRequest request, SchedulerClientCallback callback) {
        send("scheduler get", request, callback);
    }

    public void getAction(SchedulerClientRequest request, SchedulerClientCallback callback) {
        send("scheduler action get", request, callback);
    }

    public void setAction(SchedulerClientRequest request, SchedulerClientCallback callback) {
        send("scheduler action set", request, callback);
    }
}
