package com.norrovio.macaroon;

/**
 * Read-only view implemented by both DeviceDiscoveryResponse and its Builder. The uint32 and
 * uint64 fields come back as signed int and long, so large values read negative: uint32 4294967295
 * reads as -1. getStatus maps numbers outside STATUS to UNRECOGNIZED, while getStatusValue keeps
 * the raw number.
 */
public interface DeviceDiscoveryResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bool done = 1;</code>
     */
    boolean getDone();

    /**
     * <code>uint32 short_addr = 2;</code>
     */
    int getShortAddr();

    /**
     * <code>bytes long_addr = 3;</code>
     */
    com.google.protobuf.ByteString getLongAddr();

    /**
     * <code>uint32 device_cluster = 4;</code>
     */
    int getDeviceCluster();

    /**
     * <code>string model_id = 5;</code>
     */
    java.lang.String getModelId();

    /**
     * <code>string model_id = 5;</code>
     */
    com.google.protobuf.ByteString
    getModelIdBytes();

    /**
     * <code>string sw_build_id = 6;</code>
     */
    java.lang.String getSwBuildId();

    /**
     * <code>string sw_build_id = 6;</code>
     */
    com.google.protobuf.ByteString
    getSwBuildIdBytes();

    /**
     * <code>uint64 network_id = 7;</code>
     */
    long getNetworkId();

    /**
     * <code>uint32 area_id = 8;</code>
     */
    int getAreaId();

    /**
     * <code>uint32 zone_id = 9;</code>
     */
    int getZoneId();

    /**
     * <code>uint32 occ_set_id = 10;</code>
     */
    int getOccSetId();

    /**
     * <code>repeated uint32 dl_set_id = 11;</code>
     */
    java.util.List<java.lang.Integer> getDlSetIdList();

    /**
     * <code>repeated uint32 dl_set_id = 11;</code>
     */
    int getDlSetIdCount();

    /**
     * <code>repeated uint32 dl_set_id = 11;</code>
     */
    int getDlSetId(int index);

    /**
     * <code>STATUS status = 12;</code>
     */
    int getStatusValue();

    /**
     * <code>STATUS status = 12;</code>
     */
    DeviceDiscoveryResponse.STATUS getStatus();
}
