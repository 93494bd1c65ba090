/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** The results of the proxy filter requests, by proxy handle. */
public interface ProxyGattCallback {

    void set_cb(long proxyHandle, int errorCode);

    void allow_cb(long proxyHandle, int errorCode);

    void deny_cb(long proxyHandle, int errorCode);
}
