/*
 * Loads the native library named secure once, when the class initializes, and exposes its two
 * native methods.
 */
package com.daltanor.secure;

public class SecureJni {
    static {
        System.loadLibrary("secure");
    }

    public static native String getArch();

    public static native byte[] getRandomAccess(byte[] identifier, byte[] validationKey);
}
