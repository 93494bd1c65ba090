/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.data_model.node;

/** A provisioned node of the mesh. */
public interface Node {

    String getName();

    byte[] getUuid();
}
