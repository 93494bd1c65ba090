/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.data_model.node;

import java.util.LinkedHashSet;
import java.util.Set;

/** A node's keys and how it was provisioned: with out-of-band authentication (HIGH) or without (LOW). */
public class NodeSecurityImpl {

    public enum Security {
        LOW,
        HIGH
    }

    private final Set<NodeNetKeyImpl> netKeys = new LinkedHashSet<>();
    private Security security = Security.LOW;
    private boolean blacklisted;

    public Set<NodeNetKeyImpl> getNetKeysImpl() {
        return netKeys;
    }

    public void setSecurity(Security security) {
        this.security = security;
    }

    public void setBlacklisted(boolean blacklisted) {
        this.blacklisted = blacklisted;
    }
}
