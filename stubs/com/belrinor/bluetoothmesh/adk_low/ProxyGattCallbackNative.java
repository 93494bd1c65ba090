/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** Registers the receiver of the proxy filter results. */
public final class ProxyGattCallbackNative {

    private static ProxyGattCallback callback;

    private ProxyGattCallbackNative() {
    }

    public static void setProxyGattCallback(ProxyGattCallback proxyGattCallback) {
        callback = proxyGattCallback;
    }

    static ProxyGattCallback get() {
        return callback;
    }
}
