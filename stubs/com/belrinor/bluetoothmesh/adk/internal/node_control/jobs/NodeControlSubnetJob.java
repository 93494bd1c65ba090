/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.node_control.jobs;

import com.belrinor.bluetoothmesh.adk.internal.data_model.node.NodeImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.subnet.SubnetImpl;

/** A change of the subnets a node is in. */
public abstract class NodeControlSubnetJob {

    private final NodeImpl node;
    private final SubnetImpl subnet;

    protected NodeControlSubnetJob(NodeImpl node, SubnetImpl subnet) {
        this.node = node;
        this.subnet = subnet;
    }

    public NodeImpl getNode() {
        return node;
    }

    public SubnetImpl getSubnet() {
        return subnet;
    }
}
