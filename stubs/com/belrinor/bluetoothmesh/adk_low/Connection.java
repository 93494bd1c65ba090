/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

import java.util.HashMap;
import java.util.Map;

/** The stack's view of GATT connections: their state and the bytes received on each. */
public class Connection {

    public enum State {
        CONNECTED,
        DISCONNECTED,
        DATA
    }

    private final ConnectionCallback platform;
    private final Map<Integer, java.io.ByteArrayOutputStream> received = new HashMap<>();

    public Connection(ConnectionCallback platform) {
        this.platform = platform;
    }

    public synchronized void mesh_gatt_event(int gattHandle, State state, byte[] data) {
        if (state == State.CONNECTED) {
            received.put(gattHandle, new java.io.ByteArrayOutputStream());
        } else if (state == State.DISCONNECTED) {
            received.remove(gattHandle);
        } else if (received.containsKey(gattHandle) && data != null) {
            received.get(gattHandle).write(data, 0, data.length);
        }
    }
}
