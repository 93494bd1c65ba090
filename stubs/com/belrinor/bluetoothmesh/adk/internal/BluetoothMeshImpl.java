/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal;

import com.belrinor.bluetoothmesh.adk_low.Mesh;

/** The SDK's entry: one process-wide instance over the native stack. */
public class BluetoothMeshImpl {

    private static final BluetoothMeshImpl instance = new BluetoothMeshImpl();

    private final Mesh mesh = new Mesh();

    public static BluetoothMeshImpl getInstance() {
        return instance;
    }

    public Mesh getMesh() {
        return mesh;
    }
}
