/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** The stack's result codes that the fragments compare with. */
public final class ErrorCode {

    private ErrorCode() {
    }

    public static int bg_err_bt_error_success() {
        return 0;
    }

    public static int bg_err_unspecified() {
        return 0x0101;
    }

    public static int bg_err_wrong_state() {
        return 0x0181;
    }

    public static int bg_err_not_found() {
        return 0x0502;
    }
}
