/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** Sensor messages the stack receives for the sensor client. */
public interface SensorCallback {

    enum SENSOR_EVENT_TYPE {
        DESCRIPTOR_STATUS,
        STATUS,
        COLUMN_STATUS,
        SERIES_STATUS,
        CADENCE_STATUS,
        SETTINGS_STATUS,
        SETTING_STATUS
    }

    void message(Model model, int src, int dst, int appKeyIndex, int messageFlags,
            SENSOR_EVENT_TYPE meshSensorEventType, int propertyId, byte[] data);
}
