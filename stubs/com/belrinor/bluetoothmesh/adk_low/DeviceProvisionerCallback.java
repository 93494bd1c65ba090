/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** What the stack reports of a provisioning session. */
public interface DeviceProvisionerCallback {

    enum PROVISION_EVENT_TYPE {
        PROVISIONING_SUSPENDED
    }

    void cb_mesh_prov_prv_session_start(byte[] uuid);

    void provisioner_event_handler_cb(PROVISION_EVENT_TYPE type, byte[] uuid, byte[] parameters);

    void cb_mesh_prov_prv_session_end(byte[] uuid, int status);
}
