/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** The stack's out-of-band authentication requests during provisioning. */
public interface OOBAuthCallback {

    void cb_mesh_prov_prv_oob_pkey_request(byte[] uuid, int algorithm, int oobPublicKeyType);

    void cb_mesh_prov_prv_output_oob_request(byte[] uuid, int outputAction, int outputSize);

    void cb_mesh_prov_prv_oob_auth_request(byte[] uuid);

    void cb_mesh_prov_prv_input_oob_display(byte[] uuid, int inputAction, int inputSize, byte[] inputData);
}
