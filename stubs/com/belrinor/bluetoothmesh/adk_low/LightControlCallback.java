/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** Light LC status messages the stack receives for the light control client. */
public interface LightControlCallback {

    enum EVENT_TYPE {
        MESH_LC_EVENT_MODE_STATUS,
        MESH_LC_EVENT_OM_STATUS,
        MESH_LC_EVENT_LIGHT_ONOFF_STATUS,
        MESH_LC_EVENT_PROPERTY_STATUS
    }

    void event(Model model, int src, int dst, int appKeyIndex, EVENT_TYPE type, byte[] data);
}
