/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.data_model.node;

import com.belrinor.bluetoothmesh.adk.internal.data_model.keys.NetKeyImpl;

/** A network key that a node knows. */
public class NodeNetKeyImpl {

    private final NetKeyImpl netKey;

    public NodeNetKeyImpl(NetKeyImpl netKey) {
        this.netKey = netKey;
    }
}
