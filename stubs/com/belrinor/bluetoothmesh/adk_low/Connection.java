/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/** The stack's view of GATT connections: which are open; data on a handle that is not open is dropped. */
public class Connection {

    private static final String TAG = "Connection";

    public enum State {
        CONNECTED,
        DISCONNECTED,
        DATA
    }

    private final ConnectionCallback platform;
    private final Set<Integer> open = new HashSet<>();

    public Connection(ConnectionCallback platform) {
        this.platform = platform;
    }

    public synchronized void mesh_gatt_event(int gattHandle, State state, byte[] data) {
        if (state == State.CONNECTED) {
            open.add(gattHandle);
        } else if (state == State.DISCONNECTED) {
            open.remove(gattHandle);
        } else if (!open.contains(gattHandle)) {
            Log.w(TAG, "Data on GATT handle " + gattHandle + ", which is not open");
        }
    }
}
