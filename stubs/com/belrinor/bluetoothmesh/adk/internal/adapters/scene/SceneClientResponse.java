/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.adapters.scene;

/** A scene status received: who sent it and its data. */
public class SceneClientResponse {

    private final int src;
    private final byte[] data;

    public SceneClientResponse(int src, byte[] data) {
        this.src = src;
        this.data = data;
    }

    public int getSrc() {
        return src;
    }

    public byte[] getData() {
        return data;
    }
}
