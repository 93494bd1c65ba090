/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.data_model.subnet;

import com.belrinor.bluetoothmesh.adk.data_model.node.Node;
import com.belrinor.bluetoothmesh.adk.data_model.subnet.Subnet;
import com.belrinor.bluetoothmesh.adk.internal.data_model.keys.NetKeyImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.network.NetworkImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.node.NodeImpl;

import java.util.LinkedHashSet;
import java.util.Set;

/** A subnet of the mesh: its network, its network key and its nodes. */
public class SubnetImpl implements Subnet {

    private final NetworkImpl network;
    private final NetKeyImpl netKey;
    private final Set<NodeImpl> nodes = new LinkedHashSet<>();

    public SubnetImpl(NetworkImpl network, NetKeyImpl netKey) {
        this.network = network;
        this.netKey = netKey;
    }

    public NetKeyImpl getNetKey() {
        return netKey;
    }

    public NetworkImpl getNetworkImpl() {
        return network;
    }

    public Set<NodeImpl> getNodesImpl() {
        return nodes;
    }

    @Override
    public Set<Node> getNodes() {
        return new LinkedHashSet<Node>(nodes);
    }
}
