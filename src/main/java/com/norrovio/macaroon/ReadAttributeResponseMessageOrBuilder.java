package com.norrovio.macaroon;

/**
 * Implemented by both the message and its Builder, so fields read the same from either. The uint32
 * fields come back as Java int: 4294967295 reads as -1, so widen with Integer.toUnsignedLong.
 */
public interface ReadAttributeResponseMessageOrBuilder extends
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
     * <code>uint32 endpoint = 3;</code>
     */
    int getEndpoint();

    /**
     * <code>uint32 cluster_id = 4;</code>
     */
    int getClusterId();

    /**
     * <code>uint32 profile_id = 5;</code>
     */
    int getProfileId();

    /**
     * <code>uint32 attr_id = 6;</code>
     */
    int getAttrId();

    /**
     * <code>uint32 attr_type = 7;</code>
     */
    int getAttrType();

    /**
     * <code>repeated uint32 attr_value = 8;</code>
     */
    java.util.List<java.lang.Integer> getAttrValueList();
    /**
     * <code>repeated uint32 attr_value = 8;</code>
     */
    int getAttrValueCount();
    /**
     * <code>repeated uint32 attr_value = 8;</code>
     */
    int getAttrValue(int index);

    /**
     * <code>uint32 attr_read_status = 9;</code>
     */
    int getAttrReadStatus();
}
