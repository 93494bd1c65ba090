/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** What the stack asks of the platform's GATT connections. */
public interface ConnectionCallback {

    enum CONNECTION_SERVICE {
        PROVISIONING,
        PROXY
    }

    void mesh_platform_gatt_connect(int gattHandle, CONNECTION_SERVICE service);

    boolean mesh_platform_gatt_send(int gattHandle, byte[] data);

    void mesh_platform_gatt_close(int gattHandle);

    int mesh_platform_gatt_mtu(int gattHandle);
}
