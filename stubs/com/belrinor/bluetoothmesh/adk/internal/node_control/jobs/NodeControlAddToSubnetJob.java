/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.node_control.jobs;

import com.belrinor.bluetoothmesh.adk.internal.data_model.node.NodeImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.subnet.SubnetImpl;

/** Adds a node to a further subnet. */
public class NodeControlAddToSubnetJob extends NodeControlSubnetJob {

    public NodeControlAddToSubnetJob(NodeImpl node, SubnetImpl subnet) {
        super(node, subnet);
    }
}
