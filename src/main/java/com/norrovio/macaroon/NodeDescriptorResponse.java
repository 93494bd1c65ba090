package com.norrovio.macaroon;

/**
 * Protobuf type {@code NodeDescriptorResponse}
 */
public final class NodeDescriptorResponse extends
        com.google.protobuf.GeneratedMessageLite<
                NodeDescriptorResponse, NodeDescriptorResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:NodeDescriptorResponse)
        NodeDescriptorResponseOrBuilder {
    private NodeDescriptorResponse() {
    }
    public static final int NWK_ADDR_FIELD_NUMBER = 1;
    private int nwkAddr_;
    /**
     * <code>uint32 nwk_addr = 1;</code>
     * @return The nwkAddr.
     */
    @java.lang.Override
    public int getNwkAddr() {
        return nwkAddr_;
    }
    /**
     * <code>uint32 nwk_addr = 1;</code>
     * @param value The nwkAddr to set.
     */
    private void setNwkAddr(int value) {

        nwkAddr_ = value;
    }
    /**
     * <code>uint32 nwk_addr = 1;</code>
     */
    private void clearNwkAddr() {

        nwkAddr_ = 0;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;
    /**
     * <code>uint32 status = 2;</code>
     * @return The status.
     */
    @java.lang.Override
    public int getStatus() {
        return status_;
    }
    /**
     * <code>uint32 status = 2;</code>
     * @param value The status to set.
     */
    private void setStatus(int value) {

        status_ = value;
    }
    /**
     * <code>uint32 status = 2;</code>
     */
    private void clearStatus() {

        status_ = 0;
    }

    public static final int NODE_DESC_FLAGS_FIELD_NUMBER = 3;
    private int nodeDescFlags_;
    /**
     * <code>uint32 node_desc_flags = 3;</code>
     * @return The nodeDescFlags.
     */
    @java.lang.Override
    public int getNodeDescFlags() {
        return nodeDescFlags_;
    }
    /**
     * <code>uint32 node_desc_flags = 3;</code>
     * @param value The nodeDescFlags to set.
     */
    private void setNodeDescFlags(int value) {

        nodeDescFlags_ = value;
    }
    /**
     * <code>uint32 node_desc_flags = 3;</code>
     */
    private void clearNodeDescFlags() {

        nodeDescFlags_ = 0;
    }

    public static final int MAC_CAPABILITY_FLAGS_FIELD_NUMBER = 4;
    private int macCapabilityFlags_;
    /**
     * <code>uint32 mac_capability_flags = 4;</code>
     * @return The macCapabilityFlags.
     */
    @java.lang.Override
    public int getMacCapabilityFlags() {
        return macCapabilityFlags_;
    }
    /**
     * <code>uint32 mac_capability_flags = 4;</code>
     * @param value The macCapabilityFlags to set.
     */
    private void setMacCapabilityFlags(int value) {

        macCapabilityFlags_ = value;
    }
    /**
     * <code>uint32 mac_capability_flags = 4;</code>
     */
    private void clearMacCapabilityFlags() {

        macCapabilityFlags_ = 0;
    }

    public static final int MANUFACTURER_CODE_FIELD_NUMBER = 5;
    private int manufacturerCode_;
    /**
     * <code>uint32 manufacturer_code = 5;</code>
     * @return The manufacturerCode.
     */
    @java.lang.Override
    public int getManufacturerCode() {
        return manufacturerCode_;
    }
    /**
     * <code>uint32 manufacturer_code = 5;</code>
     * @param value The manufacturerCode to set.
     */
    private void setManufacturerCode(int value) {

        manufacturerCode_ = value;
    }
    /**
     * <code>uint32 manufacturer_code = 5;</code>
     */
    private void clearManufacturerCode() {

        manufacturerCode_ = 0;
    }

    public static final int MAX_BUF_SIZE_FIELD_NUMBER = 6;
    private int maxBufSize_;
    /**
     * <code>uint32 max_buf_size = 6;</code>
     * @return The maxBufSize.
     */
    @java.lang.Override
    public int getMaxBufSize() {
        return maxBufSize_;
    }
    /**
     * <code>uint32 max_buf_size = 6;</code>
     * @param value The maxBufSize to set.
     */
    private void setMaxBufSize(int value) {

        maxBufSize_ = value;
    }
    /**
     * <code>uint32 max_buf_size = 6;</code>
     */
    private void clearMaxBufSize() {

        maxBufSize_ = 0;
    }

    public static final int MAX_INCOMING_TRANSFER_SIZE_FIELD_NUMBER = 7;
    private int maxIncomingTransferSize_;
    /**
     * <code>uint32 max_incoming_transfer_size = 7;</code>
     * @return The maxIncomingTransferSize.
     */
    @java.lang.Override
    public int getMaxIncomingTransferSize() {
        return maxIncomingTransferSize_;
    }
    /**
     * <code>uint32 max_incoming_transfer_size = 7;</code>
     * @param value The maxIncomingTransferSize to set.
     */
    private void setMaxIncomingTransferSize(int value) {

        maxIncomingTransferSize_ = value;
    }
    /**
     * <code>uint32 max_incoming_transfer_size = 7;</code>
     */
    private void clearMaxIncomingTransferSize() {

        maxIncomingTransferSize_ = 0;
    }

    public static final int SERVER_MASK_FIELD_NUMBER = 8;
    private int serverMask_;
    /**
     * <code>uint32 server_mask = 8;</code>
     * @return The serverMask.
     */
    @java.lang.Override
    public int getServerMask() {
        return serverMask_;
    }
    /**
     * <code>uint32 server_mask = 8;</code>
     * @param value The serverMask to set.
     */
    private void setServerMask(int value) {

        serverMask_ = value;
    }
    /**
     * <code>uint32 server_mask = 8;</code>
     */
    private void clearServerMask() {

        serverMask_ = 0;
    }

    public static final int MAX_OUTGOING_TRANSFER_SIZE_FIELD_NUMBER = 9;
    private int maxOutgoingTransferSize_;
    /**
     * <code>uint32 max_outgoing_transfer_size = 9;</code>
     * @return The maxOutgoingTransferSize.
     */
    @java.lang.Override
    public int getMaxOutgoingTransferSize() {
        return maxOutgoingTransferSize_;
    }
    /**
     * <code>uint32 max_outgoing_transfer_size = 9;</code>
     * @param value The maxOutgoingTransferSize to set.
     */
    private void setMaxOutgoingTransferSize(int value) {

        maxOutgoingTransferSize_ = value;
    }
    /**
     * <code>uint32 max_outgoing_transfer_size = 9;</code>
     */
    private void clearMaxOutgoingTransferSize() {

        maxOutgoingTransferSize_ = 0;
    }

    public static final int DESC_CAPABILITY_FIELD_FIELD_NUMBER = 10;
    private int descCapabilityField_;
    /**
     * <code>uint32 desc_capability_field = 10;</code>
     * @return The descCapabilityField.
     */
    @java.lang.Override
    public int getDescCapabilityField() {
        return descCapabilityField_;
    }
    /**
     * <code>uint32 desc_capability_field = 10;</code>
     * @param value The descCapabilityField to set.
     */
    private void setDescCapabilityField(int value) {

        descCapabilityField_ = value;
    }
    /**
     * <code>uint32 desc_capability_field = 10;</code>
     */
    private void clearDescCapabilityField() {

        descCapabilityField_ = 0;
    }

    public static com.norrovio.macaroon.NodeDescriptorResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
    }
    public static com.norrovio.macaroon.NodeDescriptorResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.norrovio.macaroon.NodeDescriptorResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
    }
    public static com.norrovio.macaroon.NodeDescriptorResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.norrovio.macaroon.NodeDescriptorResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
    }
    public static com.norrovio.macaroon.NodeDescriptorResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.norrovio.macaroon.NodeDescriptorResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
    }
    public static com.norrovio.macaroon.NodeDescriptorResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.norrovio.macaroon.NodeDescriptorResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.norrovio.macaroon.NodeDescriptorResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.norrovio.macaroon.NodeDescriptorResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
    }
    public static com.norrovio.macaroon.NodeDescriptorResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.norrovio.macaroon.NodeDescriptorResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code NodeDescriptorResponse}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.norrovio.macaroon.NodeDescriptorResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:NodeDescriptorResponse)
            com.norrovio.macaroon.NodeDescriptorResponseOrBuilder {
    // Construct using com.norrovio.macaroon.NodeDescriptorResponse.newBuilder()
    private Builder() {
        super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint32 nwk_addr = 1;</code>
     * @return The nwkAddr.
     */
    @java.lang.Override
    public int getNwkAddr() {
        return instance.getNwkAddr();
    }
    /**
     * <code>uint32 nwk_addr = 1;</code>
     * @param value The nwkAddr to set.
     * @return This builder for chaining.
     */
    public Builder setNwkAddr(int value) {
        copyOnWrite();
        instance.setNwkAddr(value);
        return this;
    }
    /**
     * <code>uint32 nwk_addr = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearNwkAddr() {
        copyOnWrite();
        instance.clearNwkAddr();
        return this;
    }

    /**
     * <code>uint32 status = 2;</code>
     * @return The status.
     */
    @java.lang.Override
    public int getStatus() {
        return instance.getStatus();
    }
    /**
     * <code>uint32 status = 2;</code>
     * @param value The status to set.
     * @return This builder for chaining.
     */
    public Builder setStatus(int value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
    }
    /**
     * <code>uint32 status = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
    }

    /**
     * <code>uint32 node_desc_flags = 3;</code>
     * @return The nodeDescFlags.
     */
    @java.lang.Override
    public int getNodeDescFlags() {
        return instance.getNodeDescFlags();
    }
    /**
     * <code>uint32 node_desc_flags = 3;</code>
     * @param value The nodeDescFlags to set.
     * @return This builder for chaining.
     */
    public Builder setNodeDescFlags(int value) {
        copyOnWrite();
        instance.setNodeDescFlags(value);
        return this;
    }
    /**
     * <code>uint32 node_desc_flags = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearNodeDescFlags() {
        copyOnWrite();
        instance.clearNodeDescFlags();
        return this;
    }

    /**
     * <code>uint32 mac_capability_flags = 4;</code>
     * @return The macCapabilityFlags.
     */
    @java.lang.Override
    public int getMacCapabilityFlags() {
        return instance.getMacCapabilityFlags();
    }
    /**
     * <code>uint32 mac_capability_flags = 4;</code>
     * @param value The macCapabilityFlags to set.
     * @return This builder for chaining.
     */
    public Builder setMacCapabilityFlags(int value) {
        copyOnWrite();
        instance.setMacCapabilityFlags(value);
        return this;
    }
    /**
     * <code>uint32 mac_capability_flags = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearMacCapabilityFlags() {
        copyOnWrite();
        instance.clearMacCapabilityFlags();
        return this;
    }

    /**
     * <code>uint32 manufacturer_code = 5;</code>
     * @return The manufacturerCode.
     */
    @java.lang.Override
    public int getManufacturerCode() {
        return instance.getManufacturerCode();
    }
    /**
     * <code>uint32 manufacturer_code = 5;</code>
     * @param value The manufacturerCode to set.
     * @return This builder for chaining.
     */
    public Builder setManufacturerCode(int value) {
        copyOnWrite();
        instance.setManufacturerCode(value);
        return this;
    }
    /**
     * <code>uint32 manufacturer_code = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearManufacturerCode() {
        copyOnWrite();
        instance.clearManufacturerCode();
        return this;
    }

    /**
     * <code>uint32 max_buf_size = 6;</code>
     * @return The maxBufSize.
     */
    @java.lang.Override
    public int getMaxBufSize() {
        return instance.getMaxBufSize();
    }
    /**
     * <code>uint32 max_buf_size = 6;</code>
     * @param value The maxBufSize to set.
     * @return This builder for chaining.
     */
    public Builder setMaxBufSize(int value) {
        copyOnWrite();
        instance.setMaxBufSize(value);
        return this;
    }
    /**
     * <code>uint32 max_buf_size = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearMaxBufSize() {
        copyOnWrite();
        instance.clearMaxBufSize();
        return this;
    }

    /**
     * <code>uint32 max_incoming_transfer_size = 7;</code>
     * @return The maxIncomingTransferSize.
     */
    @java.lang.Override
    public int getMaxIncomingTransferSize() {
        return instance.getMaxIncomingTransferSize();
    }
    /**
     * <code>uint32 max_incoming_transfer_size = 7;</code>
     * @param value The maxIncomingTransferSize to set.
     * @return This builder for chaining.
     */
    public Builder setMaxIncomingTransferSize(int value) {
        copyOnWrite();
        instance.setMaxIncomingTransferSize(value);
        return this;
    }
    /**
     * <code>uint32 max_incoming_transfer_size = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearMaxIncomingTransferSize() {
        copyOnWrite();
        instance.clearMaxIncomingTransferSize();
        return this;
    }

    /**
     * <code>uint32 server_mask = 8;</code>
     * @return The serverMask.
     */
    @java.lang.Override
    public int getServerMask() {
        return instance.getServerMask();
    }
    /**
     * <code>uint32 server_mask = 8;</code>
     * @param value The serverMask to set.
     * @return This builder for chaining.
     */
    public Builder setServerMask(int value) {
        copyOnWrite();
        instance.setServerMask(value);
        return this;
    }
    /**
     * <code>uint32 server_mask = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearServerMask() {
        copyOnWrite();
        instance.clearServerMask();
        return this;
    }

    /**
     * <code>uint32 max_outgoing_transfer_size = 9;</code>
     * @return The maxOutgoingTransferSize.
     */
    @java.lang.Override
    public int getMaxOutgoingTransferSize() {
        return instance.getMaxOutgoingTransferSize();
    }
    /**
     * <code>uint32 max_outgoing_transfer_size = 9;</code>
     * @param value The maxOutgoingTransferSize to set.
     * @return This builder for chaining.
     */
    public Builder setMaxOutgoingTransferSize(int value) {
        copyOnWrite();
        instance.setMaxOutgoingTransferSize(value);
        return this;
    }
    /**
     * <code>uint32 max_outgoing_transfer_size = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearMaxOutgoingTransferSize() {
        copyOnWrite();
        instance.clearMaxOutgoingTransferSize();
        return this;
    }

    /**
     * <code>uint32 desc_capability_field = 10;</code>
     * @return The descCapabilityField.
     */
    @java.lang.Override
    public int getDescCapabilityField() {
        return instance.getDescCapabilityField();
    }
    /**
     * <code>uint32 desc_capability_field = 10;</code>
     * @param value The descCapabilityField to set.
     * @return This builder for chaining.
     */
    public Builder setDescCapabilityField(int value) {
        copyOnWrite();
        instance.setDescCapabilityField(value);
        return this;
    }
    /**
     * <code>uint32 desc_capability_field = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearDescCapabilityField() {
        copyOnWrite();
        instance.clearDescCapabilityField();
        return this;
    }

    // @@protoc_insertion_point(builder_scope:NodeDescriptorResponse)
}
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.norrovio.macaroon.NodeDescriptorResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "nwkAddr_",
                        "status_",
                        "nodeDescFlags_",
                        "macCapabilityFlags_",
                        "manufacturerCode_",
                        "maxBufSize_",
                        "maxIncomingTransferSize_",
                        "serverMask_",
                        "maxOutgoingTransferSize_",
                        "descCapabilityField_",
                };
                java.lang.String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003" +
                        "\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t\u000b\n\u000b" +
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.norrovio.macaroon.NodeDescriptorResponse> parser = PARSER;
                if (parser == null) {
                    synchronized
                    (com.norrovio.macaroon.NodeDescriptorResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.norrovio.macaroon.NodeDescriptorResponse>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:NodeDescriptorResponse)
    private static final com.norrovio.macaroon.NodeDescriptorResponse DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new NodeDescriptorResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                NodeDescriptorResponse.class, DEFAULT_INSTANCE);
    }
    public static com.norrovio.macaroon.NodeDescriptorResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NodeDescriptorResponse> PARSER;

    public static com.google.protobuf.Parser<NodeDescriptorResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
