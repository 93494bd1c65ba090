package com.norrovio.macaroon;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder. Each uint32 field comes back as a signed
 * int, so values above 2147483647 read negative (4294967295 gives -1); widen with
 * Integer.toUnsignedLong. Unset fields read as 0 or false, the same as an explicit zero.
 */
public interface ConfigureReportingRequestMessageOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.norrovio.macaroon.ConfigureReportingRequestMessage)
        MessageLiteOrBuilder {

    /**
     * <code>uint32 attr_Id = 1;</code>
     */
    int getAttrId();

    /**
     * <code>uint32 attr_type = 2;</code>
     */
    int getAttrType();

    /**
     * <code>uint32 min_interval = 3;</code>
     */
    int getMinInterval();

    /**
     * <code>uint32 max_interval = 4;</code>
     */
    int getMaxInterval();

    /**
     * <code>uint32 reportable_change = 5;</code>
     */
    int getReportableChange();

    /**
     * <code>uint32 dest_addr = 6;</code>
     */
    int getDestAddr();

    /**
     * <code>uint32 dst_addr_mode = 7;</code>
     */
    int getDstAddrMode();

    /**
     * <code>uint32 dst_endpoint = 8;</code>
     */
    int getDstEndpoint();

    /**
     * <code>uint32 cluster_id = 9;</code>
     */
    int getClusterId();

    /**
     * <code>uint32 enable_default_rsp = 10;</code>
     */
    int getEnableDefaultRsp();

    /**
     * <code>uint32 cmd_direction = 11;</code>
     */
    int getCmdDirection();

    /**
     * <code>uint32 profile_id = 12;</code>
     */
    int getProfileId();

    /**
     * <code>bool manf_specific = 13;</code>
     */
    boolean getManfSpecific();

    /**
     * <code>uint32 manf_Code = 14;</code>
     */
    int getManfCode();
}
