/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a client model's messages to an address. With no mesh network behind the stand-in no
 * server answers; what was sent is kept, in order, as the stack's own record.
 */
public class ModelClient {

    private final List<String> sent = new ArrayList<>();

    public synchronized void send(Model model, int address, int appKeyIndex, String message, byte[] parameters)
            throws ApiException {
        if (model == null) {
            throw new ApiException("No client model", ErrorCode.bg_err_wrong_state());
        }
        sent.add(model.getModelId() + " -> " + address + " (" + appKeyIndex + "): " + message);
    }
}
