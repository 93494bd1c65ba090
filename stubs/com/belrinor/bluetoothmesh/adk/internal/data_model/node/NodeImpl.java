/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.data_model.node;

import com.belrinor.bluetoothmesh.adk.data_model.node.Node;
import com.belrinor.bluetoothmesh.adk.internal.data_model.element.ElementImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.keys.DevKeyImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.subnet.SubnetImpl;

import java.util.LinkedHashSet;
import java.util.Set;

/** A provisioned node: its name, UUID, device key, subnets and primary element. */
public class NodeImpl implements Node {

    private final String name;
    private final byte[] uuid;
    private final DevKeyImpl devKey;
    private final Set<SubnetImpl> subnets = new LinkedHashSet<>();
    private final NodeSecurityImpl nodeSecurity = new NodeSecurityImpl();
    private ElementImpl primaryElement;

    public NodeImpl(String name, byte[] uuid, SubnetImpl subnet, DevKeyImpl devKey) {
        this.name = name;
        this.uuid = uuid;
        this.devKey = devKey;
        subnets.add(subnet);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public byte[] getUuid() {
        return uuid;
    }

    public DevKeyImpl getDevKey() {
        return devKey;
    }

    public Set<SubnetImpl> getSubnets() {
        return subnets;
    }

    public NodeSecurityImpl getNodeSecurity() {
        return nodeSecurity;
    }

    public int getPrimaryElementAddress() {
        return primaryElement == null ? 0 : primaryElement.getAddress();
    }

    public void setPrimaryElementAddress(int address) {
        primaryElement = new ElementImpl(this, address);
    }

    public ElementImpl getPrimaryElement() {
        return primaryElement;
    }
}
