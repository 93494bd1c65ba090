/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.data_model.subnet;

import com.belrinor.bluetoothmesh.adk.data_model.node.Node;

import java.util.Set;

/** A subnet of the mesh and the nodes in it. */
public interface Subnet {

    Set<Node> getNodes();
}
