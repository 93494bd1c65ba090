/*
 * Declares a data read by type and a save from JSON text; the read is declared to throw any
 * checked Exception.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

public interface IDBImport {
    public void getData(String type, OnCallback success) throws Exception;

    public void saveData(String jsonData, OnCallback<String, String> success);
}
