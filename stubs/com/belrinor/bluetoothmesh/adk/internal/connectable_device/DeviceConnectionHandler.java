/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.connectable_device;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.connectable_device.ConnectableDevice;
import com.belrinor.bluetoothmesh.adk.connectable_device.ConnectionCallback;

/** Connects a device and tells the stack of its GATT connection. */
public class DeviceConnectionHandler {

    public interface DeviceConnectionHandlerListener {
        void onConnected();

        void onError(ErrorType errorType);

        void onDisconnected();
    }

    private final ConnectableDevice connectableDevice;

    public DeviceConnectionHandler(ConnectableDevice connectableDevice) {
        this.connectableDevice = connectableDevice;
    }

    public void connect(final DeviceConnectionHandlerListener listener) {
        if (connectableDevice.isConnected()) {
            MeshBluetoothAdapter.getInstance().openGattConnection(connectableDevice.getGattHandle());
            listener.onConnected();
            return;
        }
        connectableDevice.connect(new ConnectionCallback() {
            @Override
            public void success(ConnectableDevice device) {
                MeshBluetoothAdapter.getInstance().openGattConnection(device.getGattHandle());
                listener.onConnected();
            }

            @Override
            public void error(ConnectableDevice device, ErrorType error) {
                listener.onError(error);
            }
        });
    }
}
