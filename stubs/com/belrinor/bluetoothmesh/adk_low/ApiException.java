/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

public class ApiException extends Exception {

    private final int errorCode;

    public ApiException(String message) {
        this(message, ErrorCode.bg_err_unspecified());
    }

    public ApiException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
