/*
 * Adapts key management onto the low-level mesh Stack and Provisioner: it adds, reads, deletes and
 * creates network, application and device keys, and sets up and edits the local network. Each
 * public operation wraps one low-level call in a runnable or callable and passes it to a new
 * MainThreadRunner. Stack and Provisioner are looked up through BluetoothMeshImpl on every call,
 * so no mesh state is cached here. A single shared instance is reached through getInstance and can
 * be replaced with setInstance.
 */
package com.belrinor.bluetoothmesh.adk.internal.adapters;

import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.subnet.SubnetImpl;
import com.belrinor.bluetoothmesh.adk.internal.util.ApiExceptionThrowingRunnable;
import com.belrinor.bluetoothmesh.adk.internal.util.Logger;
import com.belrinor.bluetoothmesh.adk.internal.util.MainThreadRunner;
import com.belrinor.bluetoothmesh.adk.internal.util.NoExceptionThrowingCallable;
import com.belrinor.bluetoothmesh.adk.internal.util.UuidUtils;
import com.belrinor.bluetoothmesh.adk_low.ApiException;
import com.belrinor.bluetoothmesh.adk_low.Provisioner;
import com.belrinor.bluetoothmesh.adk_low.Stack;
import com.belrinor.bluetoothmesh.adk_low.Stack.KEY_CURRENCY;
import com.belrinor.bluetoothmesh.adk_low.Stack.MESH_CRYPTO_KEY_TYPE;

import static com.belrinor.bluetoothmesh.adk_low.Stack.KEY_CURRENCY.CURRENT;
import static com.belrinor.bluetoothmesh.adk_low.Stack.KEY_CURRENCY.PREVIOUS;

public class StackKeys {

    private static final String TAG = "StackKeys";

    /**
     * Shared instance that every getInstance call returns until setInstance swaps it.
     */
    private static StackKeys instance = new StackKeys();

    private StackKeys() {
    }

    public static StackKeys getInstance() {
        return instance;
    }

    /**
     * Replaces the shared instance for all later getInstance callers; nothing here rejects null.
     */
    public static void setInstance(StackKeys instance) {
        StackKeys.instance = instance;
    }

    public void addAppKey(final byte[] key, final SubnetImpl subnetImpl, final int index) throws ApiException {
        // The app key is bound to the net key index of the given subnet, read before the work is
        // handed to the runner.
        final int net_index = subnetImpl.getNetKey().getKeyIndex();
        getMainThreadRunner().run(new ApiExceptionThrowingRunnable() {
            @Override
            public void run() throws ApiException {
                getStack().mesh_stack_key_add_app(net_index, index, key);
            }
        });
    }

    public void addAppKey(final byte[] currentKey, final byte[] oldKey, final SubnetImpl subnetImpl, final int index) throws ApiException {
        // A null old key means no previous version is kept, so this falls back to the single-key
        // add; otherwise both versions go to the stack at once.
        if (oldKey == null) {
            addAppKey(currentKey, subnetImpl, index);
        } else {
            getMainThreadRunner().run(new ApiExceptionThrowingRunnable() {
                @Override
                public void run() throws ApiException {
                    getStack().mesh_stack_key_add_app_full(subnetImpl.getNetKey().getKeyIndex(), index, currentKey, oldKey);
                }
            });
        }
    }

    public void addNetKey(final byte[] key, final int index) throws ApiException {
        getMainThreadRunner().run(new ApiExceptionThrowingRunnable() {
            @Override
            public void run() throws ApiException {
                getStack().mesh_stack_key_add_net(index, key);
            }
        });
    }

    /**
     * With an old key, the key refresh phase is passed to the stack along with both key versions;
     * without one, the phase argument is ignored.
     */
    public void addNetKey(final byte[] currentKey, final byte[] oldKey, final int index, final int keyRefreshPhase) throws ApiException {
        if (oldKey == null) {
            addNetKey(currentKey, index);
        } else {
            getMainThreadRunner().run(new ApiExceptionThrowingRunnable() {
                @Override
                public void run() throws ApiException {
                    getStack().mesh_stack_key_add_net_full(index, currentKey, oldKey, keyRefreshPhase);
                }
            });
        }
    }

    public byte[] getCurrentNetKey(final int keyIndex) {
        return getStackKey(MESH_CRYPTO_KEY_TYPE.NET, keyIndex, CURRENT);
    }

    public byte[] getOldNetKey(final int keyIndex) {
        return getStackKey(MESH_CRYPTO_KEY_TYPE.NET, keyIndex, PREVIOUS);
    }

    public byte[] getCurrentAppKey(final int keyIndex) {
        return getStackKey(MESH_CRYPTO_KEY_TYPE.APP, keyIndex, CURRENT);
    }

    public byte[] getOldAppKey(final int keyIndex) {
        return getStackKey(MESH_CRYPTO_KEY_TYPE.APP, keyIndex, PREVIOUS);
    }

    public byte[] getCurrentDevKey(final int keyIndex) {
        return getStackKey(MESH_CRYPTO_KEY_TYPE.DEV, keyIndex, CURRENT);
    }

    /**
     * Shared lookup behind the key getters. It returns a copy of the key bytes, or null when no
     * key exists at that index and currency or when the stack throws ApiException, which is logged
     * rather than rethrown.
     */
    byte[] getStackKey(final MESH_CRYPTO_KEY_TYPE meshCryptoKeyType, final int keyIndex, final KEY_CURRENCY keyCurrency) {
        return getMainThreadRunner().run(new NoExceptionThrowingCallable<byte[]>() {
            @Override
            public byte[] call() {
                try {
                    long keyRef = getStack().mesh_stack_key_by_index(meshCryptoKeyType, keyIndex, keyCurrency);
                    // A zero reference from the stack means no such key, so null is returned
                    // without reading data.
                    if (keyRef == 0) {
                        return null;
                    }
                    byte[] keyData = getStack().mesh_stack_key_data(keyRef);
                    // The key data is read first and the reference is released afterwards, so the
                    // returned array does not depend on the released reference.
                    getStack().mesh_stack_unref_key(keyRef);
                    return keyData;
                } catch (ApiException e) {
                    Logger.e(TAG, "getStackKey: error=" + e);
                    return null;
                }
            }
        });
    }

    public void removeNetKey(int keyIndex) throws ApiException {
        stackKeyDel(MESH_CRYPTO_KEY_TYPE.NET, keyIndex);
    }

    public void removeAppKey(int keyIndex) throws ApiException {
        stackKeyDel(MESH_CRYPTO_KEY_TYPE.APP, keyIndex);
    }

    public void removeDevKey(int keyIndex) throws ApiException {
        stackKeyDel(MESH_CRYPTO_KEY_TYPE.DEV, keyIndex);
    }

    /**
     * Shared delete for all three key types; the method declares ApiException, so a failure from
     * the stack call can reach the caller.
     */
    void stackKeyDel(final MESH_CRYPTO_KEY_TYPE meshCryptoKeyType, final int keyIndex) throws ApiException {
        getMainThreadRunner().run(new ApiExceptionThrowingRunnable() {
            @Override
            public void run() throws ApiException {
                getStack().mesh_stack_key_del(meshCryptoKeyType, keyIndex);
            }
        });
    }

    public void createNetKey(final int keyIndex) throws ApiException {
        getMainThreadRunner().run(new ApiExceptionThrowingRunnable() {
            @Override
            public void run() throws ApiException {
                // The new network key is created from random bytes rather than from
                // caller-supplied material.
                getProvisioner().mesh_provisioner_create_network(keyIndex, getRandomBytes());
            }
        });
    }

    public void createAppKey(final int keyIndex, final int netKeyIndex) throws ApiException {
        getMainThreadRunner().run(new ApiExceptionThrowingRunnable() {
            @Override
            public void run() throws ApiException {
                getProvisioner().mesh_provisioner_create_appkey(keyIndex, netKeyIndex, getRandomBytes());
            }
        });
    }

    /**
     * Key material for created keys comes from UuidUtils, so each new key is as long as one UUID
     * byte array.
     */
    byte[] getRandomBytes() {
        return UuidUtils.getRandomUUIDBytes();
    }

    /**
     * Probes indexes from 0 upward and returns the lowest unused one, or null when every index
     * below max is taken. For example, with max 3 and keys at 0 and 1, it returns 2. With max 0 it
     * returns null without querying the stack.
     */
    public Integer getFirstAvailableIndex(MESH_CRYPTO_KEY_TYPE type, int max) {
        for (int index = 0; index != max; index++) {
            if (!stackKeyExist(type, index)) {
                return index;
            }
        }
        return null;
    }

    /**
     * Each probe is a separate runner call, so getFirstAvailableIndex makes up to max round trips.
     */
    public boolean stackKeyExist(final MESH_CRYPTO_KEY_TYPE meshCryptoKeyType, final int keyIndex) {
        return getMainThreadRunner().run(new NoExceptionThrowingCallable<Boolean>() {
            @Override
            public Boolean call() {
                return getStack().mesh_stack_key_index_exists(meshCryptoKeyType, keyIndex);
            }
        });
    }

    public void removeDeviceFromTheMeshStack(final byte[] deviceUUID) {
        getMainThreadRunner().run(new Runnable() {
            @Override
            public void run() {
                try {
                    // Deletes the device from the provisioner's device database by UUID; an
                    // ApiException is only logged, so callers get no failure signal.
                    getProvisioner().mesh_provisioner_ddb_delete(deviceUUID);
                } catch (ApiException e) {
                    Logger.e(TAG, "removeDeviceFromTheMeshStack: error=" + e);
                }
            }
        });
    }

    public void initializeNetworkWithAddress(final int address, final int ivi) throws ApiException {
        getMainThreadRunner().run(new ApiExceptionThrowingRunnable() {
            @Override
            public void run() throws ApiException {
                getProvisioner().mesh_provisioner_initialize_network(address, ivi);
            }
        });
    }

    /**
     * Counts the keys of one type as reported by the stack; the boxed Long is whatever the runner
     * returns.
     */
    public Long getNumberOfKeys(final MESH_CRYPTO_KEY_TYPE keyType) {
        return getMainThreadRunner().run(new NoExceptionThrowingCallable<Long>() {
            @Override
            public Long call() {
                return getStack().mesh_stack_keys(keyType);
            }
        });
    }

    /**
     * A fresh runner is built for every operation rather than one being shared.
     */
    MainThreadRunner getMainThreadRunner() {
        return new MainThreadRunner();
    }

    Provisioner getProvisioner() {
        // Resolved through the BluetoothMeshImpl singleton on each call, so a replaced mesh is
        // picked up at once.
        return BluetoothMeshImpl.getInstance().getMesh().getProvisioner();
    }

    Stack getStack() {
        return BluetoothMeshImpl.getInstance().getMesh().getStack();
    }
}
