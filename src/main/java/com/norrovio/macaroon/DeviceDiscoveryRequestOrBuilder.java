package com.norrovio.macaroon;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by message and Builder; uint32 values above 2^31-1 read negative.
 */
public interface DeviceDiscoveryRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>uint32 cluster_id = 1;</code>
     * @return The clusterId.
     */
    int getClusterId();
}
