/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** Registers the receiver of the stack's out-of-band requests. */
public class OOBAuthCallbackNative {

    private static OOBAuthCallback current;

    public OOBAuthCallbackNative(OOBAuthCallback callback) {
        current = callback;
    }

    static OOBAuthCallback current() {
        return current;
    }
}
