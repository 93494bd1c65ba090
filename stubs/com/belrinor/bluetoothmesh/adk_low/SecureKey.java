/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** A key as the stack stores it: its index and bytes. */
public class SecureKey {

    private final int index;
    private final byte[] data;

    public SecureKey(int index, byte[] data) {
        this.index = index;
        this.data = data.clone();
    }

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data.clone();
    }
}
