/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.data_model.subnet;

import com.belrinor.bluetoothmesh.adk.internal.data_model.keys.NetKeyImpl;

/** A subnet of the mesh: its network key. */
public class SubnetImpl {

    private final NetKeyImpl netKey;

    public SubnetImpl(NetKeyImpl netKey) {
        this.netKey = netKey;
    }

    public NetKeyImpl getNetKey() {
        return netKey;
    }
}
