package com.norrovio.macaroon;

/**
 * Implemented by both the message and its Builder, so callers can read fields from either. Each
 * uint32 comes back as a Java int, so values above 2147483647 read negative (4294967295 reads as
 * -1). There is no has-method, so an unset field and an explicit 0 read the same.
 */
public interface NodeDescriptorResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:NodeDescriptorResponse)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 nwk_addr = 1;</code>
     * @return The nwkAddr.
     */
    int getNwkAddr();

    /**
     * <code>uint32 status = 2;</code>
     * @return The status.
     */
    int getStatus();

    /**
     * <code>uint32 node_desc_flags = 3;</code>
     * @return The nodeDescFlags.
     */
    int getNodeDescFlags();

    /**
     * <code>uint32 mac_capability_flags = 4;</code>
     * @return The macCapabilityFlags.
     */
    int getMacCapabilityFlags();

    /**
     * <code>uint32 manufacturer_code = 5;</code>
     * @return The manufacturerCode.
     */
    int getManufacturerCode();

    /**
     * <code>uint32 max_buf_size = 6;</code>
     * @return The maxBufSize.
     */
    int getMaxBufSize();

    /**
     * <code>uint32 max_incoming_transfer_size = 7;</code>
     * @return The maxIncomingTransferSize.
     */
    int getMaxIncomingTransferSize();

    /**
     * <code>uint32 server_mask = 8;</code>
     * @return The serverMask.
     */
    int getServerMask();

    /**
     * <code>uint32 max_outgoing_transfer_size = 9;</code>
     * @return The maxOutgoingTransferSize.
     */
    int getMaxOutgoingTransferSize();

    /**
     * <code>uint32 desc_capability_field = 10;</code>
     * @return The descCapabilityField.
     */
    int getDescCapabilityField();
}
