/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

import android.util.Log;

/**
 * Sends a client model's messages to an address. With no mesh network behind the stand-in no
 * server answers; each message sent is logged.
 */
public class ModelClient {

    private static final String TAG = "ModelClient";

    public void send(Model model, int address, int appKeyIndex, String message, byte[] parameters)
            throws ApiException {
        if (model == null) {
            throw new ApiException("No client model", ErrorCode.bg_err_wrong_state());
        }
        Log.d(TAG, model.getModelId() + " -> " + address + " (" + appKeyIndex + "): " + message);
    }
}
