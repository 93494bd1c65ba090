/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the provisioning of a device over its GATT handle: starts the session, stops at
 * PROVISIONING_SUSPENDED while suspension is on, and ends it with the address set (or the next free
 * one), or with the abort's failure code.
 */
public class DeviceProvisioner {

    public enum ProvisionerFailure {
        OUT_OF_ADDRESSES,
        UNEXPECTED_ERROR
    }

    private final Provisioner provisioner;
    private final DeviceProvisionerCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean suspension;
    private final Map<ByteBuffer, Integer> addresses = new HashMap<>();

    public DeviceProvisioner(Provisioner provisioner, DeviceProvisionerCallback callback) {
        this.provisioner = provisioner;
        this.callback = callback;
    }

    public synchronized void mesh_provisioner_set_provisioning_suspension(boolean suspension) {
        this.suspension = suspension;
    }

    public void mesh_provisioner_provision_gatt_device(int gattHandle, final byte[] uuid) throws ApiException {
        if (!provisioner.hasSession(uuid)) {
            throw new ApiException("No provisioning session", ErrorCode.bg_err_wrong_state());
        }
        final boolean suspended;
        synchronized (this) {
            suspended = suspension;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.cb_mesh_prov_prv_session_start(uuid);
                if (suspended) {
                    callback.provisioner_event_handler_cb(
                            DeviceProvisionerCallback.PROVISION_EVENT_TYPE.PROVISIONING_SUSPENDED, uuid, new byte[0]);
                } else {
                    finish(uuid);
                }
            }
        });
    }

    public synchronized void mesh_provisioner_set_device_address(byte[] uuid, int address) throws ApiException {
        addresses.put(ByteBuffer.wrap(uuid.clone()), address);
    }

    public void mesh_provisioner_continue(final byte[] uuid) throws ApiException {
        handler.post(new Runnable() {
            @Override
            public void run() {
                finish(uuid);
            }
        });
    }

    public void mesh_provisioner_abort(final byte[] uuid, final ProvisionerFailure failure) throws ApiException {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.cb_mesh_prov_prv_session_end(uuid, failure.ordinal() + 1);
            }
        });
    }

    private void finish(byte[] uuid) {
        Integer address;
        synchronized (this) {
            address = addresses.remove(ByteBuffer.wrap(uuid));
        }
        int status = 0;
        try {
            provisioner.completeSession(uuid, address);
        } catch (ApiException e) {
            status = e.getErrorCode();
        }
        callback.cb_mesh_prov_prv_session_end(uuid, status);
    }
}
