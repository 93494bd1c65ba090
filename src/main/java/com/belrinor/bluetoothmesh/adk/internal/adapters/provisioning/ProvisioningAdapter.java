/*
 * Bridges a lower-level mesh provisioner to per-device callbacks. provisionDevice stores a
 * callback, and optional node properties, under a name-based UUID made from the device's raw UUID
 * bytes, then starts GATT provisioning on the main thread. The provisioner calls back into this
 * singleton. A suspension event applies a requested address and resumes provisioning, OOB requests
 * go to the callback's ProvisionerOOB, and session end removes both map entries and reports either
 * the device key and device info or an error. Suspension is switched on whenever properties are
 * registered and switched off by the suspension handler once none remain.
 */
package com.belrinor.bluetoothmesh.adk.internal.adapters.provisioning;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.keys.DevKeyImpl;
import com.belrinor.bluetoothmesh.adk.internal.util.ApiExceptionThrowingRunnable;
import com.belrinor.bluetoothmesh.adk.internal.util.Logger;
import com.belrinor.bluetoothmesh.adk.internal.util.MainThreadRunner;
import com.belrinor.bluetoothmesh.adk.provisioning.NodeProperties;
import com.belrinor.bluetoothmesh.adk.provisioning.ProvisionerOOB;
import com.belrinor.bluetoothmesh.adk_low.ApiException;
import com.belrinor.bluetoothmesh.adk_low.DeviceProvisioner;
import com.belrinor.bluetoothmesh.adk_low.OOBAuthCallback;
import com.belrinor.bluetoothmesh.adk_low.OOBAuthCallbackNative;
import com.belrinor.bluetoothmesh.adk_low.Provisioner;
import com.belrinor.bluetoothmesh.adk_low.ProvisionerDeviceInfo;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ProvisioningAdapter implements com.belrinor.bluetoothmesh.adk_low.DeviceProvisionerCallback, OOBAuthCallback {

    /**
     * Eager singleton; getInstance returns this one shared adapter.
     */
    private final static ProvisioningAdapter provisioningAdapter = new ProvisioningAdapter();
    private final static String TAG = ProvisioningAdapter.class.getSimpleName();
    /**
     * Created lazily by getDeviceProvisioner, which registers this adapter as the provisioner's
     * event callback.
     */
    private DeviceProvisioner deviceProvisioner;

    /**
     * Built once per adapter, with this instance as its OOB callback target.
     */
    private final OOBAuthCallbackNative oobAuthCallbackNative = new OOBAuthCallbackNative(this);

    /**
     * Logs the name-based (MD5) UUID of the bytes rather than the bytes parsed as a UUID, so the
     * printed value matches the map keys.
     */
    private static void showUnknownUUIDMessage(byte[] uuid) {
        Logger.e(TAG, "Unknown UUID: " + UUID.nameUUIDFromBytes(uuid));

    }

    public static ProvisioningAdapter getInstance() {
        return provisioningAdapter;
    }

    /**
     * Creates a provisioning session for the network key index and device UUID on the main thread,
     * with the attention timer given in seconds.
     */
    public void createSession(final int netKeyIndex, final byte[] uuid, final int attentionTimerInS) throws ApiException {
        getMainThreadRunner().run(new ApiExceptionThrowingRunnable() {
            @Override
            public void run() throws ApiException {
                getProvisioner().mesh_prov_provisioner_create_session(netKeyIndex, uuid, attentionTimerInS);
            }
        });
    }

    /**
     * Byte arrays lack value equality, so both maps key on UUID.nameUUIDFromBytes(uuid). A second
     * provisionDevice for the same bytes replaces the earlier callback and properties.
     */
    ConcurrentHashMap<UUID, DeviceProvisionerCallback> callbacks = new ConcurrentHashMap<>();
    ConcurrentHashMap<UUID, NodeProperties> provisioningNodeProperties = new ConcurrentHashMap<>();

    /**
     * Method initiates process of provisioning a device.
     *
     * @param handle         Gatt handle obtained from connecting to peripheral
     * @param uuid           UUID of provisioned node obtained from its corresponding Unprovisioned device
     * @param nodeProperties Properties for node to be created
     * @param callback       callback called on success and error
     */
    public void provisionDevice(final int handle, final byte[] uuid, final NodeProperties nodeProperties, final DeviceProvisionerCallback callback) {
        getMainThreadRunner().run(new Runnable() {
            @Override
            public void run() {
                // Registration comes before provisioning starts so that events raised by the start
                // find this callback.
                callbacks.put(UUID.nameUUIDFromBytes(uuid), callback);
                if (nodeProperties != null) {
                    provisioningNodeProperties.put(UUID.nameUUIDFromBytes(uuid), nodeProperties);
                    // Suspension makes the provisioner stop with PROVISIONING_SUSPENDED, so that
                    // provisioner_event_handler_cb can assign the requested address before
                    // continuing.
                    getDeviceProvisioner().mesh_provisioner_set_provisioning_suspension(true);
                }
                // Deletes any existing database entry for this UUID first; a failure here is only
                // logged.
                removeNodeFromMeshDatabase(uuid);
                try {
                    getDeviceProvisioner().mesh_provisioner_provision_gatt_device(handle, uuid);
                } catch (ApiException e) {
                    // A start failure is reported directly, and the entries stored above stay in
                    // both maps.
                    callback.error(new ErrorType(e));
                }
            }
        });
    }

    @Override
    public void cb_mesh_prov_prv_session_start(byte[] uuid) {
    }

    @Override
    public void provisioner_event_handler_cb(PROVISION_EVENT_TYPE type, byte[] uuid, byte[] parameters) {
        // All other event types are ignored.
        if (type == PROVISION_EVENT_TYPE.PROVISIONING_SUSPENDED) {
            NodeProperties nodeProperties = provisioningNodeProperties.remove(UUID.nameUUIDFromBytes(uuid));
            // Suspension stays on while other devices still have pending properties. With two such
            // devices, the first suspension leaves one entry, so suspension stays on; the second
            // leaves zero, so it is switched off.
            if (provisioningNodeProperties.isEmpty()) {
                getDeviceProvisioner().mesh_provisioner_set_provisioning_suspension(false);
            }

            // Without properties or an address, provisioning resumes without setting an address.
            if (nodeProperties != null && nodeProperties.getAddress() != null) {
                try {
                    getDeviceProvisioner().mesh_provisioner_set_device_address(uuid, nodeProperties.getAddress());
                } catch (ApiException e) {
                    Logger.e(TAG, "mesh_provisioner_set_device_address error=" + e);
                    // An address failure is reported as OUT_OF_ADDRESSES, and the return skips
                    // mesh_provisioner_continue.
                    handleProvisionEventError(uuid, e, DeviceProvisioner.ProvisionerFailure.OUT_OF_ADDRESSES);
                    return;
                }
            }
            try {
                getDeviceProvisioner().mesh_provisioner_continue(uuid);
            } catch (ApiException e) {
                Logger.e(TAG, "mesh_provisioner_continue error=" + e);
                handleProvisionEventError(uuid, e, DeviceProvisioner.ProvisionerFailure.UNEXPECTED_ERROR);
            }
        }
    }

    /**
     * Aborts the session with the given failure reason, then removes the callback and passes it
     * the original exception. An abort failure is only logged, so the callback is still notified,
     * and a later session end for this UUID takes the unknown-UUID branch.
     */
    void handleProvisionEventError(byte[] uuid, ApiException e, DeviceProvisioner.ProvisionerFailure provisionerFailure) {
        try {
            getDeviceProvisioner().mesh_provisioner_abort(uuid, provisionerFailure);
        } catch (ApiException e1) {
            Logger.e(TAG, "mesh_provisioner_abort error=" + e1);
        }
        DeviceProvisionerCallback callback = callbacks.remove(UUID.nameUUIDFromBytes(uuid));
        if (callback != null) {
            callback.error(new ErrorType(e));
        }
    }


    @Override
    public void cb_mesh_prov_prv_session_end(byte[] uuid, int status) {
        Logger.d(TAG, "cb_mesh_prov_prv_session_end: uuid=" + Arrays.toString(uuid) + " status=" + status);
        // Properties are dropped whatever the status, so a suspension that never arrived leaves no
        // stale entry.
        provisioningNodeProperties.remove(UUID.nameUUIDFromBytes(uuid));
        DeviceProvisionerCallback callback = callbacks.remove(UUID.nameUUIDFromBytes(uuid));
        if (callback != null) {
            if (status != 0) {
                // On failure, the partially created database entry is deleted before the status is
                // wrapped in an ErrorType.
                removeNodeFromMeshDatabase(uuid);
                callback.error(new ErrorType(status));
            } else {
                try {
                    Logger.d(TAG, "get device info");
                    ProvisionerDeviceInfo info = getProvisioner().mesh_provisioner_ddb_get(uuid);

                    Logger.d(TAG, "create dev keys");
                    // The device key object carries only the key index read from the device
                    // database.
                    DevKeyImpl devKeyImpl = new DevKeyImpl(info.getDevKeyIndex());

                    callback.success(devKeyImpl, info);
                } catch (ApiException e) {
                    callback.error(new ErrorType(e));
                }
            }
        } else {
            showUnknownUUIDMessage(uuid);
        }

    }

    /**
     * Errors are logged and swallowed, so callers always continue past this cleanup.
     */
    void removeNodeFromMeshDatabase(byte[] uuid) {
        try {
            getProvisioner().mesh_provisioner_ddb_delete(uuid);
        } catch (ApiException e) {
            Logger.e(TAG, "removeNodeFromMeshDatabase error=" + e);
        }
    }

    public interface DeviceProvisionerCallback {
        void success(DevKeyImpl devKey, ProvisionerDeviceInfo info);

        void error(ErrorType error);

        ProvisionerOOB getProvisionerOOB();
    }

    /**
     * This and the three OOB handlers below share one pattern. Each looks up the callback without
     * removing it, since the session continues. An unknown UUID is logged, and a callback with no
     * ProvisionerOOB makes the request a silent no-op.
     */
    @Override
    public void cb_mesh_prov_prv_oob_pkey_request(byte[] uuid, int algorithm, int oob_pkey_type) {
        Logger.d(TAG, "cb_mesh_prov_prv_oob_pkey_request: uuid=" + Arrays.toString(uuid) + " algorithm=" + algorithm + " oob_pkey_type=" + oob_pkey_type);

        UUID id = UUID.nameUUIDFromBytes(uuid);
        DeviceProvisionerCallback callback = callbacks.get(id);
        if (callback == null) {
            showUnknownUUIDMessage(uuid);
            return;
        }
        if (callback.getProvisionerOOB() == null)
            return;

        callback.getProvisionerOOB().oobPublicKeyRequest(uuid, algorithm, oob_pkey_type);
    }

    @Override
    public void cb_mesh_prov_prv_output_oob_request(byte[] uuid, int output_action, int output_size) {
        Logger.d(TAG, "cb_mesh_prov_prv_output_oob_request: uuid=" + Arrays.toString(uuid) + " output_action=" + output_action + " output_size=" + output_size);

        UUID id = UUID.nameUUIDFromBytes(uuid);
        DeviceProvisionerCallback callback = callbacks.get(id);
        if (callback == null) {
            showUnknownUUIDMessage(uuid);
            return;
        }
        if (callback.getProvisionerOOB() == null)
            return;

        // The raw action integer is mapped through OUTPUT_ACTIONS.fromInt before forwarding.
        callback.getProvisionerOOB().outputRequest(uuid, ProvisionerOOB.OUTPUT_ACTIONS.fromInt(output_action), output_size);
    }

    @Override
    public void cb_mesh_prov_prv_oob_auth_request(byte[] uuid) {
        Logger.d(TAG, "cb_mesh_prov_prv_oob_auth_request: uuid=" + Arrays.toString(uuid));

        UUID id = UUID.nameUUIDFromBytes(uuid);
        DeviceProvisionerCallback callback = callbacks.get(id);
        if (callback == null) {
            showUnknownUUIDMessage(uuid);
            return;
        }
        if (callback.getProvisionerOOB() == null)
            return;

        callback.getProvisionerOOB().authRequest(uuid);
    }

    @Override
    public void cb_mesh_prov_prv_input_oob_display(byte[] uuid, int input_action, int input_size, byte[] input_data) {
        Logger.d(TAG, "cb_mesh_prov_prv_input_oob_display: uuid=" + Arrays.toString(uuid) + " input_action=" + input_action + " input_size=" + input_size);

        UUID id = UUID.nameUUIDFromBytes(uuid);
        DeviceProvisionerCallback callback = callbacks.get(id);
        if (callback == null) {
            showUnknownUUIDMessage(uuid);
            return;
        }
        if (callback.getProvisionerOOB() == null)
            return;

        // The input action is mapped through INPUT_ACTIONS.fromInt; input_data is passed on
        // unchanged.
        callback.getProvisionerOOB().inputOobDisplay(uuid, ProvisionerOOB.INPUT_ACTIONS.fromInt(input_action), input_size, input_data);
    }

    /**
     * Synchronized, so concurrent first calls create and register a single DeviceProvisioner.
     */
    synchronized DeviceProvisioner getDeviceProvisioner() {
        if (this.deviceProvisioner == null) {
            this.deviceProvisioner = BluetoothMeshImpl.getInstance().getMesh().createDeviceProvisioner(this);
        }
        return this.deviceProvisioner;
    }

    /**
     * Returns a fresh runner on each call.
     */
    MainThreadRunner getMainThreadRunner() {
        return new MainThreadRunner();
    }

    /**
     * Unlike the DeviceProvisioner, the provisioner is not cached here and is fetched from the
     * mesh instance on every call.
     */
    Provisioner getProvisioner() {
        return BluetoothMeshImpl.getInstance().getMesh().getProvisioner();
    }

    public interface SetGattServiceEventCallback {
        void success();

        void error(ErrorType error);
    }
}
