/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.data_model.group;

import com.belrinor.bluetoothmesh.adk.internal.data_model.element.ElementImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.model.SigModelImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.node.NodeImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.subnet.SubnetImpl;

import java.util.LinkedHashSet;
import java.util.Set;

/** A group of a subnet: its address, the application key it uses and the SIG models bound to it. */
public class GroupImpl {

    private final SubnetImpl subnet;
    private final int address;
    private final int appKeyIndex;
    private final Set<SigModelImpl> sigModels = new LinkedHashSet<>();

    public GroupImpl(SubnetImpl subnet, int address, int appKeyIndex) {
        this.subnet = subnet;
        this.address = address;
        this.appKeyIndex = appKeyIndex;
    }

    public SubnetImpl getSubnetImpl() {
        return subnet;
    }

    public int getAddress() {
        return address;
    }

    public int getAppKeyIndex() {
        return appKeyIndex;
    }

    public Set<SigModelImpl> getSigModelsImpl() {
        return sigModels;
    }

    /** The element of one of the subnet's nodes that has the address, or null. */
    public ElementImpl findElementByAddress(int elementAddress) {
        for (NodeImpl node : subnet.getNodesImpl()) {
            ElementImpl element = node.getPrimaryElement();
            if (element != null && element.getAddress() == elementAddress) {
                return element;
            }
        }
        return null;
    }
}
