/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.connectable_device;

import com.belrinor.bluetoothmesh.adk_low.ConnectionCallback;

/** The platform's GATT connections as the stack sees them, handed to a delegate. */
public class MeshPlatformGatt implements ConnectionCallback {

    private static final MeshPlatformGatt instance = new MeshPlatformGatt();

    private MeshPlatformGattDelegate delegate;

    public interface MeshPlatformGattDelegate {
        void openGattConnection(int gattHandle, ConnectionCallback.CONNECTION_SERVICE service);

        boolean sendData(int gattHandle, byte[] data);

        void closeGattConnection(int gattHandle);

        int getMtu(int gattHandle);
    }

    public static MeshPlatformGatt getInstance() {
        return instance;
    }

    public void setDelegate(MeshPlatformGattDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void mesh_platform_gatt_connect(int gattHandle, CONNECTION_SERVICE service) {
        delegate.openGattConnection(gattHandle, service);
    }

    @Override
    public boolean mesh_platform_gatt_send(int gattHandle, byte[] data) {
        return delegate.sendData(gattHandle, data);
    }

    @Override
    public void mesh_platform_gatt_close(int gattHandle) {
        delegate.closeGattConnection(gattHandle);
    }

    @Override
    public int mesh_platform_gatt_mtu(int gattHandle) {
        return delegate.getMtu(gattHandle);
    }
}
