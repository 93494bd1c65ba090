/*
 * Holds ten mutable integer limits, each starting at a fixed default and changed only through its
 * own setter. No setter checks its range, so zero or negative values are stored as given. equals
 * compares all ten fields and hashCode hashes the same ten, so two instances holding the same
 * values are equal however they were set.
 */
package com.belrinor.bluetoothmesh.adk.configuration;

import java.util.Objects;

public class BluetoothMeshConfigurationLimits
{
    /**
     * These initial values are what a fresh instance reports; for example a new object gives 4
     * networks, 8 groups and 255 nodes until a setter changes them.
     */
    private int networks = 4;
    private int groups = 8;
    private int nodes = 255;
    /**
     * nodeNetworks and nodeGroups are separate from networks and groups; nothing here checks that
     * they stay at or below those totals.
     */
    private int nodeNetworks = 4;
    private int nodeGroups = 4;
    private int rplSize = 32;
    private int segmentedMessagesReceived = 4;
    private int segmentedMessagesSent = 4;
    /**
     * provisionSessions defaults to 1, the smallest default here, and gattConnections to 3.
     */
    private int provisionSessions = 1;
    private int gattConnections = 3;

    public int getNetworks()
    {
        return networks;
    }

    /**
     * Every setter here overwrites its field directly with no validation, so callers must supply
     * sensible values themselves.
     */
    public void setNetworks(int networks)
    {
        this.networks = networks;
    }

    public int getGroups()
    {
        return groups;
    }

    public void setGroups(int groups)
    {
        this.groups = groups;
    }

    public int getNodes()
    {
        return nodes;
    }

    public void setNodes(int nodes)
    {
        this.nodes = nodes;
    }

    public int getNodeNetworks()
    {
        return nodeNetworks;
    }

    public void setNodeNetworks(int nodeNetworks)
    {
        this.nodeNetworks = nodeNetworks;
    }

    public int getNodeGroups()
    {
        return nodeGroups;
    }

    public void setNodeGroups(int nodeGroups)
    {
        this.nodeGroups = nodeGroups;
    }

    public int getRplSize()
    {
        return rplSize;
    }

    public void setRplSize(int rplSize)
    {
        this.rplSize = rplSize;
    }

    public int getSegmentedMessagesReceived()
    {
        return segmentedMessagesReceived;
    }

    public void setSegmentedMessagesReceived(int segmentedMessagesReceived)
    {
        this.segmentedMessagesReceived = segmentedMessagesReceived;
    }

    public int getSegmentedMessagesSent()
    {
        return segmentedMessagesSent;
    }

    public void setSegmentedMessagesSent(int segmentedMessagesSent)
    {
        this.segmentedMessagesSent = segmentedMessagesSent;
    }

    public int getProvisionSessions()
    {
        return provisionSessions;
    }

    public void setProvisionSessions(int provisionSessions)
    {
        this.provisionSessions = provisionSessions;
    }

    public int getGattConnections()
    {
        return gattConnections;
    }

    public void setGattConnections(int gattConnections)
    {
        this.gattConnections = gattConnections;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BluetoothMeshConfigurationLimits that = (BluetoothMeshConfigurationLimits) o;
        // Keep this field list identical to the one in hashCode; a field hashed there but not
        // compared here would let equal objects give different hash codes.
        return networks == that.networks && groups == that.groups && nodes == that.nodes && nodeNetworks == that.nodeNetworks && nodeGroups == that.nodeGroups && rplSize == that.rplSize && segmentedMessagesReceived == that.segmentedMessagesReceived && segmentedMessagesSent == that.segmentedMessagesSent && provisionSessions == that.provisionSessions && gattConnections == that.gattConnections;
    }

    @Override
    public int hashCode()
    {
        // Objects.hash boxes each int into a new varargs array, so every call allocates.
        return Objects.hash(networks, groups, nodes, nodeNetworks, nodeGroups, rplSize, segmentedMessagesReceived, segmentedMessagesSent, provisionSessions, gattConnections);
    }
}
