/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.util;

/** Little-endian unsigned fields of mesh messages. */
public final class Utils {

    private Utils() {
    }

    public static int convertUint8ToInt(byte[] data, int offset) {
        return data[offset] & 0xFF;
    }

    public static int convertUint16ToInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
    }

    /** A four-byte field; 0xFFFFFFFF reads as -1. */
    public static int convertUint32ToInt(byte[] data, int offset) {
        return convertUint16ToInt(data, offset) | convertUint16ToInt(data, offset + 2) << 16;
    }
}
