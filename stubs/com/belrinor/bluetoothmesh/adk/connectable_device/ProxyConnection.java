/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.connectable_device;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.connectable_device.DeviceConnectionHandler;
import com.belrinor.bluetoothmesh.adk.internal.connectable_device.ProxyGattAdapter;

import java.util.UUID;

/** A proxy connection to the mesh through a provisioned device. */
public class ProxyConnection {

    /** The Mesh Proxy service that a provisioned device advertises. */
    public static final UUID MESH_PROXY_SERVICE = UUID.fromString("00001828-0000-1000-8000-00805f9b34fb");

    private final ConnectableDevice connectableDevice;
    private boolean connected;

    public ProxyConnection(ConnectableDevice connectableDevice) {
        this.connectableDevice = connectableDevice;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /** Connects to the device (when not connected yet) and opens the proxy over it. */
    public void connectToProxy(boolean refreshBluetoothDevice, final ConnectionCallback callback) {
        new DeviceConnectionHandler(connectableDevice).connect(new DeviceConnectionHandler.DeviceConnectionHandlerListener() {
            @Override
            public void onConnected() {
                ProxyGattAdapter.getInstance().connectToProxy(connectableDevice.getGattHandle(),
                        new ProxyGattAdapter.ProxyGattAdapterConnectionCallback() {
                            @Override
                            public void success() {
                                synchronized (ProxyConnection.this) {
                                    connected = true;
                                }
                                callback.success(connectableDevice);
                            }

                            @Override
                            public void failure(ErrorType errorType) {
                                callback.error(connectableDevice, errorType);
                            }
                        });
            }

            @Override
            public void onError(ErrorType errorType) {
                callback.error(connectableDevice, errorType);
            }

            @Override
            public void onDisconnected() {
                synchronized (ProxyConnection.this) {
                    connected = false;
                }
            }
        });
    }

    /** Closes the proxy, then the device's connection. */
    public void disconnect(final DisconnectionCallback callback) {
        ProxyGattAdapter.getInstance().disconnectProxy(connectableDevice.getGattHandle(),
                new ProxyGattAdapter.ProxyGattAdapterDisconnectCallback() {
                    @Override
                    public void success() {
                        synchronized (ProxyConnection.this) {
                            connected = false;
                        }
                        connectableDevice.disconnect();
                        callback.success(connectableDevice);
                    }

                    @Override
                    public void failure(ErrorType errorType) {
                        callback.error(connectableDevice, errorType);
                    }
                });
    }
}
