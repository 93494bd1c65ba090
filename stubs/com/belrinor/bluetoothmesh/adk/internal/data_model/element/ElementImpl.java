/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.data_model.element;

import com.belrinor.bluetoothmesh.adk.data_model.element.Element;
import com.belrinor.bluetoothmesh.adk.internal.data_model.node.NodeImpl;

public class ElementImpl implements Element {

    private final NodeImpl node;
    private final int address;

    public ElementImpl(NodeImpl node, int address) {
        this.node = node;
        this.address = address;
    }

    public NodeImpl getNodeImpl() {
        return node;
    }

    @Override
    public int getAddress() {
        return address;
    }
}
