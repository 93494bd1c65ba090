/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

import android.util.Log;

/**
 * The sensor client model. With no network behind the stand-in, a request sent to an address
 * gets no message back; each request sent is logged.
 */
public class SensorClient {

    private final SensorCallback callback;
    private boolean initialized;

    public SensorClient(SensorCallback callback) {
        this.callback = callback;
    }

    public synchronized void mesh_sensor_client_init() throws ApiException {
        initialized = true;
    }

    private synchronized void send(String request, Model model, int serverAddress) throws ApiException {
        if (!initialized) {
            throw new ApiException("Sensor client not initialized", ErrorCode.bg_err_wrong_state());
        }
        Log.d("SensorClient", request + " " + model.getModelId() + " " + serverAddress);
    }

    public void mesh_sensor_client_get(Model model, int serverAddress, int appKeyIndex, int propertyId) throws ApiException {
        send("get", model, serverAddress);
    }

    public void mesh_sensor_client_get_descriptor(Model model, int serverAddress, int appKeyIndex, int propertyId)
            throws ApiException {
        send("get_descriptor", model, serverAddress);
    }

    public void mesh_sensor_client_get_column(Model model, int serverAddress, int appKeyIndex, int propertyId,
            byte[] data) throws ApiException {
        send("get_column", model, serverAddress);
    }

    public void mesh_sensor_client_get_series(Model model, int serverAddress, int appKeyIndex, int propertyId,
            byte[] data) throws ApiException {
        send("get_series", model, serverAddress);
    }

    public void mesh_sensor_client_get_cadence(Model model, int serverAddress, int appKeyIndex, int propertyId)
            throws ApiException {
        send("get_cadence", model, serverAddress);
    }

    public void mesh_sensor_client_get_settings(Model model, int serverAddress, int appKeyIndex, int propertyId)
            throws ApiException {
        send("get_settings", model, serverAddress);
    }

    public void mesh_sensor_client_get_setting(Model model, int serverAddress, int appKeyIndex, int propertyId,
            int settingPropertyId) throws ApiException {
        send("get_setting", model, serverAddress);
    }

    public void mesh_sensor_client_set_cadence(Model model, int serverAddress, int appKeyIndex, int flags,
            int propertyId, byte[] data) throws ApiException {
        send("set_cadence", model, serverAddress);
    }

    public void mesh_sensor_client_set_setting(Model model, int serverAddress, int appKeyIndex, int flags,
            int propertyId, int settingPropertyId, byte[] data) throws ApiException {
        send("set_setting", model, serverAddress);
    }
}
