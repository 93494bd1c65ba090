/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.provisioning;

/** What is asked of a node being provisioned: its address (null: the next free one) and attention time. */
public class NodeProperties {

    private final Integer address;
    private final int attentionTimer;

    public NodeProperties(Integer address, int attentionTimer) {
        this.address = address;
        this.attentionTimer = attentionTimer;
    }

    public Integer getAddress() {
        return address;
    }

    public int getAttentionTimer() {
        return attentionTimer;
    }
}
