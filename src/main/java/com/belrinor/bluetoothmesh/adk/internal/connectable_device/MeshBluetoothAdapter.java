/*
 * Bridges a low-level mesh Connection and the app's GATT links, keyed by integer GATT handles.
 * Events flow in through openGattConnection, closeGattConnection and receivedResponseWithData,
 * which post CONNECTED, DISCONNECTED or DATA to the Connection on the main looper. Requests flow
 * the other way: MeshPlatformGatt calls the delegate, which looks up the GattConnection registered
 * by listenOnMeshBluetoothRequests and forwards connect, send, close or MTU queries. A handle must
 * be registered before the platform asks for it, or the request is only logged.
 */
package com.belrinor.bluetoothmesh.adk.internal.connectable_device;

import android.os.Handler;
import android.os.Looper;

import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk.internal.util.Logger;
import com.belrinor.bluetoothmesh.adk_low.Connection;
import com.belrinor.bluetoothmesh.adk_low.ConnectionCallback;

import java.util.concurrent.ConcurrentHashMap;

public class MeshBluetoothAdapter {

    private static String TAG = "MeshBluetoothAdapter";
    /**
     * Built eagerly when the class is initialized, and the constructor fetches the mesh from
     * BluetoothMeshImpl, so that mesh must be obtainable the first time this class is touched.
     */
    private static MeshBluetoothAdapter meshBluetoothAdapter = new MeshBluetoothAdapter();

    private Connection connection;
    /**
     * Handle-to-link registry shared by the delegate and the public methods; entries are added by
     * listenOnMeshBluetoothRequests and removed only on a user-requested close.
     */
    private ConcurrentHashMap<Integer, GattConnection> gattConnections = new ConcurrentHashMap<>();

    private Handler userHandler;
    /**
     * Each method resolves the handle in gattConnections; for an unknown handle it logs and
     * returns a neutral value (nothing, false or -1) instead of throwing.
     */
    private MeshPlatformGatt.MeshPlatformGattDelegate delegate = new MeshPlatformGatt.MeshPlatformGattDelegate() {
        @Override
        public void openGattConnection(int gattHandle, ConnectionCallback.CONNECTION_SERVICE service) {
            GattConnection gattConnection = gattConnections.get(gattHandle);
            if (gattConnection != null) {
                gattConnection.mesh_platform_gatt_connect(service);
            } else {
                showUnknownHandleMessage(gattHandle);
            }
        }

        @Override
        public boolean sendData(int gattHandle, byte[] data) {
            GattConnection gattConnection = gattConnections.get(gattHandle);
            if (gattConnection != null) {
                return gattConnection.mesh_platform_gatt_send(data);
            } else {
                showUnknownHandleMessage(gattHandle);
                return false;
            }
        }

        @Override
        public void closeGattConnection(int gattHandle) {
            GattConnection gattConnection = gattConnections.get(gattHandle);
            if (gattConnection != null) {
                gattConnection.mesh_platform_gatt_close();
            } else {
                showUnknownHandleMessage(gattHandle);
            }
        }

        @Override
        public int getMtu(int gattHandle) {
            GattConnection gattConnection = gattConnections.get(gattHandle);
            if (gattConnection != null) {
                return gattConnection.mesh_platform_gatt_mtu();
            } else {
                showUnknownHandleMessage(gattHandle);
                // -1 marks an unknown handle, not a real MTU.
                return -1;
            }
        }
    };


    private MeshBluetoothAdapter() {
        // Posting through the main looper delivers every event to the Connection on one thread, in
        // posting order.
        this.userHandler = new Handler(Looper.getMainLooper());
        MeshPlatformGatt meshPlatformGatt = MeshPlatformGatt.getInstance();
        meshPlatformGatt.setDelegate(delegate);
        this.connection = BluetoothMeshImpl.getInstance().getMesh().createConnection(meshPlatformGatt);
    }


    public static MeshBluetoothAdapter getInstance() {
        return meshBluetoothAdapter;
    }

    private static void showUnknownHandleMessage(int gattHandle) {
        Logger.e(TAG, "Unknown handle: " + gattHandle);
    }

    /**
     * Returns before the Connection sees the event; the data array is captured by reference, so
     * the caller must not reuse it afterwards.
     */
    private void sendEvent(final int gattHandle, final Connection.State state, final byte[] data) {
        userHandler.post(new Runnable() {
            @Override
            public void run() {
                connection.mesh_gatt_event(gattHandle, state, data);
            }
        });
    }

    /**
     * Unlike closeGattConnection there is no registration check, so the event is posted even for
     * an unknown handle.
     */
    public void openGattConnection(int gattHandle) {
        sendEvent(gattHandle, Connection.State.CONNECTED, null);
    }

    /**
     * Posts a DISCONNECTED event for a known gattHandle and, when isUserRequest is set,
     * forgets the GattConnection registered for it.
     *
     * @param gattHandle
     */
    public void closeGattConnection(int gattHandle, boolean isUserRequest) {
        GattConnection gattConnection = gattConnections.get(gattHandle);
        if (gattConnection != null) {

            sendEvent(gattHandle, Connection.State.DISCONNECTED, null);
            // Without isUserRequest the entry is kept, so later delegate calls for this handle
            // still reach the same GattConnection.
            if (isUserRequest) {
                gattConnections.remove(gattHandle);
            }
        }
    }

    public void receivedResponseWithData(int gattHandle, byte[] data) {
        sendEvent(gattHandle, Connection.State.DATA, data);
    }

    public void listenOnMeshBluetoothRequests(GattConnection gattConnection, int gattHandle) {
        // A second registration for the same handle replaces the earlier GattConnection.
        gattConnections.put(gattHandle, gattConnection);
    }


    public interface GattConnection {
        void mesh_platform_gatt_connect(ConnectionCallback.CONNECTION_SERVICE service);

        boolean mesh_platform_gatt_send(byte[] data);

        void mesh_platform_gatt_close();

        int mesh_platform_gatt_mtu();

    }

}
