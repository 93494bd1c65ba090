/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** Registers the store the stack keeps its state in, and initialises it. */
public final class StorageCallbackNative {

    private static StorageCallback storageCallback;

    private StorageCallbackNative() {
    }

    public static void setStorageCallback(StorageCallback callback) {
        storageCallback = callback;
        callback.mesh_platform_pstore_init();
        callback.mesh_platform_keystorage_init();
    }

    public static StorageCallback getStorageCallback() {
        return storageCallback;
    }
}
