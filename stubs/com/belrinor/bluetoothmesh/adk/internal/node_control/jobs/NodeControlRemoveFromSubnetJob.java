/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.node_control.jobs;

import com.belrinor.bluetoothmesh.adk.internal.data_model.node.NodeImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.subnet.SubnetImpl;

/** Removes a node from one of its subnets. */
public class NodeControlRemoveFromSubnetJob extends NodeControlSubnetJob {

    public NodeControlRemoveFromSubnetJob(NodeImpl node, SubnetImpl subnet) {
        super(node, subnet);
    }
}
