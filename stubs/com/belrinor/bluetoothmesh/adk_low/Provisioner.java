/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * The provisioner's side of the stack: creates network and application keys in the Stack, keeps
 * the device database and the out-of-band requirements per device, and the provisioning sessions.
 */
public class Provisioner {

    private final Stack stack;
    private final Map<ByteBuffer, ProvisionerDeviceInfo> deviceDatabase = new HashMap<>();
    private final Map<ByteBuffer, int[]> oobRequirements = new HashMap<>();
    private final Map<ByteBuffer, Integer> sessions = new HashMap<>();
    private int nextAddress = 1;
    private int ivIndex;

    public Provisioner(Stack stack) {
        this.stack = stack;
    }

    public void mesh_provisioner_create_network(int netKeyIndex, byte[] key) throws ApiException {
        stack.mesh_stack_key_add_net(netKeyIndex, key);
    }

    public void mesh_provisioner_create_appkey(int appKeyIndex, int netKeyIndex, byte[] key) throws ApiException {
        stack.mesh_stack_key_add_app(netKeyIndex, appKeyIndex, key);
    }

    public synchronized void mesh_provisioner_initialize_network(int address, int ivi) throws ApiException {
        nextAddress = address;
        ivIndex = ivi;
    }

    public synchronized void mesh_prov_provisioner_create_session(int netKeyIndex, byte[] uuid, int attentionTimerInS)
            throws ApiException {
        if (!stack.mesh_stack_key_index_exists(Stack.MESH_CRYPTO_KEY_TYPE.NET, netKeyIndex)) {
            throw new ApiException("No network key " + netKeyIndex, ErrorCode.bg_err_not_found());
        }
        sessions.put(ByteBuffer.wrap(uuid.clone()), netKeyIndex);
    }

    public synchronized void mesh_provisioner_set_oob_requirements(byte[] uuid, int publicKey, int authMethods,
            int outputActions, int inputActions, int minSize, int maxSize) throws ApiException {
        oobRequirements.put(ByteBuffer.wrap(uuid.clone()),
                new int[] {publicKey, authMethods, outputActions, inputActions, minSize, maxSize});
    }

    /** Ends a session: the device gets the next free address and a device key in the Stack. */
    synchronized ProvisionerDeviceInfo completeSession(byte[] uuid, Integer address) throws ApiException {
        if (sessions.remove(ByteBuffer.wrap(uuid)) == null) {
            throw new ApiException("No provisioning session", ErrorCode.bg_err_wrong_state());
        }
        int meshAddress = address != null ? address : nextAddress++;
        int devKeyIndex = 0;
        while (stack.mesh_stack_key_index_exists(Stack.MESH_CRYPTO_KEY_TYPE.DEV, devKeyIndex)) {
            devKeyIndex++;
        }
        stack.putKey(Stack.MESH_CRYPTO_KEY_TYPE.DEV, devKeyIndex, devKeyIndex, uuid, null);
        ProvisionerDeviceInfo info = new ProvisionerDeviceInfo(uuid, meshAddress, devKeyIndex);
        deviceDatabase.put(ByteBuffer.wrap(uuid.clone()), info);
        return info;
    }

    synchronized boolean hasSession(byte[] uuid) {
        return sessions.containsKey(ByteBuffer.wrap(uuid));
    }

    public synchronized ProvisionerDeviceInfo mesh_provisioner_ddb_get(byte[] uuid) throws ApiException {
        ProvisionerDeviceInfo info = deviceDatabase.get(ByteBuffer.wrap(uuid));
        if (info == null) {
            throw new ApiException("Device not in the database", ErrorCode.bg_err_not_found());
        }
        return info;
    }

    public synchronized void mesh_provisioner_ddb_delete(byte[] uuid) throws ApiException {
        ProvisionerDeviceInfo info = deviceDatabase.remove(ByteBuffer.wrap(uuid));
        if (info == null) {
            throw new ApiException("Device not in the database", ErrorCode.bg_err_not_found());
        }
        stack.mesh_stack_key_del(Stack.MESH_CRYPTO_KEY_TYPE.DEV, info.getDevKeyIndex());
    }
}
