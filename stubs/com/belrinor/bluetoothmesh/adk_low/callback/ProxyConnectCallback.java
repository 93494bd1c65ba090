/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low.callback;

/** The result of opening a proxy over a GATT connection. */
public interface ProxyConnectCallback {

    void success(long proxyHandle, boolean connected);

    void failure(int errorCode);
}
