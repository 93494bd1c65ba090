/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.data_model.network;

import com.belrinor.bluetoothmesh.adk.internal.data_model.node.NodeImpl;
import com.belrinor.bluetoothmesh.adk.internal.database.DatabaseException;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** The mesh network: its nodes, by UUID, and the scenes each node stores. */
public class NetworkImpl {

    private final Map<String, NodeImpl> nodes = new LinkedHashMap<>();
    private final Map<NodeImpl, int[]> scenes = new LinkedHashMap<>();

    public synchronized void addNode(NodeImpl node) throws DatabaseException {
        String key = Arrays.toString(node.getUuid());
        if (nodes.containsKey(key)) {
            throw new DatabaseException("Node already in the network");
        }
        nodes.put(key, node);
    }

    public synchronized void updateScenes(NodeImpl node, int[] nodeScenes) {
        scenes.put(node, nodeScenes.clone());
    }
}
