/*
 * Singleton that passes a device's OOB requirements to the mesh provisioner. setOOBRequirements
 * posts the call to a Handler, by default bound to the main looper, and reports through
 * SetOOBRequirementsCallback: success once the call returns, or an error wrapping the
 * ApiException. setUserThread replaces the handler, so later posts run on that handler's thread.
 */
package com.belrinor.bluetoothmesh.adk.internal.adapters.provisioning;

import android.os.Handler;
import android.os.Looper;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk_low.ApiException;
import com.belrinor.bluetoothmesh.adk_low.Provisioner;

public class ProvisioningOOBAdapter {
    private static ProvisioningOOBAdapter provisioningOOBAdapter = new ProvisioningOOBAdapter();

    private Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    ProvisioningOOBAdapter() {
    }

    public static ProvisioningOOBAdapter getInstance() {
        return provisioningOOBAdapter;
    }

    /**
     * Only posts made after this call use the new handler.
     */
    void setUserThread(Handler handler) {
        uiThreadHandler = handler;
    }

    public Provisioner getProvisioner() {
        return BluetoothMeshImpl.getInstance().getMesh().getProvisioner();
    }

    public void setOOBRequirements(final byte[] uuid, final ProvisionerOOBRequirements provisionerOOBRequirements, final SetOOBRequirementsCallback callback) {
        // The method returns at once; the result arrives later through the callback, on the
        // handler's thread.
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Passes the requirement fields in order: public key, auth methods, output
                    // actions, input actions, then the minimum and maximum size.
                    getProvisioner().mesh_provisioner_set_oob_requirements(uuid,
                            provisionerOOBRequirements.getPublicKey(),
                            provisionerOOBRequirements.getAuthMethods(),
                            provisionerOOBRequirements.getOutputActions(),
                            provisionerOOBRequirements.getInputActions(),
                            provisionerOOBRequirements.getMinSize(),
                            provisionerOOBRequirements.getMaxSize());
                    callback.success();
                } catch (ApiException e) {
                    callback.error(new ErrorType(e));
                }
            }
        });
    }

    public interface SetOOBRequirementsCallback {
        void success();

        void error(ErrorType error);
    }
}
