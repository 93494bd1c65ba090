/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

import java.util.HashMap;
import java.util.Map;

/** The local node's keys and models. Keys are kept per type and index, current and previous. */
public class Stack {

    public enum KEY_CURRENCY {
        CURRENT,
        PREVIOUS
    }

    public enum MESH_CRYPTO_KEY_TYPE {
        NET,
        APP,
        DEV
    }

    private static final class Keys {
        final int boundNetIndex;
        final byte[] current;
        final byte[] previous;

        Keys(int boundNetIndex, byte[] current, byte[] previous) {
            this.boundNetIndex = boundNetIndex;
            this.current = current.clone();
            this.previous = previous == null ? null : previous.clone();
        }
    }

    private final Map<MESH_CRYPTO_KEY_TYPE, Map<Integer, Keys>> keys = new HashMap<>();
    private final Map<Long, byte[]> keyRefs = new HashMap<>();
    private long nextKeyRef = 1;

    private synchronized Map<Integer, Keys> keysOf(MESH_CRYPTO_KEY_TYPE type) {
        Map<Integer, Keys> map = keys.get(type);
        if (map == null) {
            map = new HashMap<>();
            keys.put(type, map);
        }
        return map;
    }

    synchronized void putKey(MESH_CRYPTO_KEY_TYPE type, int index, int boundNetIndex, byte[] current, byte[] previous)
            throws ApiException {
        if (type == MESH_CRYPTO_KEY_TYPE.APP && !keysOf(MESH_CRYPTO_KEY_TYPE.NET).containsKey(boundNetIndex)) {
            throw new ApiException("No network key " + boundNetIndex, ErrorCode.bg_err_not_found());
        }
        keysOf(type).put(index, new Keys(boundNetIndex, current, previous));
    }

    public void mesh_stack_key_add_net(int index, byte[] key) throws ApiException {
        putKey(MESH_CRYPTO_KEY_TYPE.NET, index, index, key, null);
    }

    /**
     * keyRefreshPhase is ignored: both keys are kept but not the phase, which in the Bluetooth
     * mesh key refresh procedure decides whether the old or the new key is used to send.
     */
    public void mesh_stack_key_add_net_full(int index, byte[] currentKey, byte[] oldKey, int keyRefreshPhase)
            throws ApiException {
        putKey(MESH_CRYPTO_KEY_TYPE.NET, index, index, currentKey, oldKey);
    }

    public void mesh_stack_key_add_app(int netIndex, int index, byte[] key) throws ApiException {
        putKey(MESH_CRYPTO_KEY_TYPE.APP, index, netIndex, key, null);
    }

    public void mesh_stack_key_add_app_full(int netIndex, int index, byte[] currentKey, byte[] oldKey)
            throws ApiException {
        putKey(MESH_CRYPTO_KEY_TYPE.APP, index, netIndex, currentKey, oldKey);
    }

    /** A reference to the key's bytes, or 0 when there is no such key; release it with mesh_stack_unref_key. */
    public synchronized long mesh_stack_key_by_index(MESH_CRYPTO_KEY_TYPE type, int index, KEY_CURRENCY currency)
            throws ApiException {
        Keys found = keysOf(type).get(index);
        byte[] key = found == null ? null : currency == KEY_CURRENCY.CURRENT ? found.current : found.previous;
        if (key == null) {
            return 0;
        }
        long ref = nextKeyRef++;
        keyRefs.put(ref, key.clone());
        return ref;
    }

    public synchronized byte[] mesh_stack_key_data(long keyRef) throws ApiException {
        byte[] key = keyRefs.get(keyRef);
        if (key == null) {
            throw new ApiException("Unknown key reference " + keyRef, ErrorCode.bg_err_not_found());
        }
        return key.clone();
    }

    public synchronized void mesh_stack_unref_key(long keyRef) {
        keyRefs.remove(keyRef);
    }

    public synchronized void mesh_stack_key_del(MESH_CRYPTO_KEY_TYPE type, int index) throws ApiException {
        if (keysOf(type).remove(index) == null) {
            throw new ApiException("No key " + type + " " + index, ErrorCode.bg_err_not_found());
        }
    }

    public synchronized boolean mesh_stack_key_index_exists(MESH_CRYPTO_KEY_TYPE type, int index) {
        return keysOf(type).containsKey(index);
    }

    public synchronized long mesh_stack_keys(MESH_CRYPTO_KEY_TYPE type) {
        return keysOf(type).size();
    }

    public Model mesh_stack_bt_sig_model(int elem, int modelId) throws ApiException {
        return new Model(elem, 0xFFFF, modelId);
    }

    public Model mesh_stack_vendor_model(int elem, int vendorId, int modelId) throws ApiException {
        return new Model(elem, vendorId, modelId);
    }
}
