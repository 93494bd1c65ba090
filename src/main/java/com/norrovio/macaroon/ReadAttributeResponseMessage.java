package com.norrovio.macaroon;

public  final class ReadAttributeResponseMessage extends
        com.google.protobuf.GeneratedMessageLite<
                ReadAttributeResponseMessage, ReadAttributeResponseMessage.Builder> implements
        ReadAttributeResponseMessageOrBuilder {
    private ReadAttributeResponseMessage() {
        attrValue_ = emptyIntList();
    }
    public static final int DONE_FIELD_NUMBER = 1;
    private boolean done_;
    /**
     * <code>bool done = 1;</code>
     */
    @java.lang.Override
    public boolean getDone() {
        return done_;
    }
    /**
     * <code>bool done = 1;</code>
     */
    private void setDone(boolean value) {

        done_ = value;
    }
    /**
     * <code>bool done = 1;</code>
     */
    private void clearDone() {

        done_ = false;
    }

    public static final int SHORT_ADDR_FIELD_NUMBER = 2;
    private int shortAddr_;
    /**
     * <code>uint32 short_addr = 2;</code>
     */
    @java.lang.Override
    public int getShortAddr() {
        return shortAddr_;
    }
    /**
     * <code>uint32 short_addr = 2;</code>
     */
    private void setShortAddr(int value) {

        shortAddr_ = value;
    }
    /**
     * <code>uint32 short_addr = 2;</code>
     */
    private void clearShortAddr() {

        shortAddr_ = 0;
    }

    public static final int ENDPOINT_FIELD_NUMBER = 3;
    private int endpoint_;
    /**
     * <code>uint32 endpoint = 3;</code>
     */
    @java.lang.Override
    public int getEndpoint() {
        return endpoint_;
    }
    /**
     * <code>uint32 endpoint = 3;</code>
     */
    private void setEndpoint(int value) {

        endpoint_ = value;
    }
    /**
     * <code>uint32 endpoint = 3;</code>
     */
    private void clearEndpoint() {

        endpoint_ = 0;
    }

    public static final int CLUSTER_ID_FIELD_NUMBER = 4;
    private int clusterId_;
    /**
     * <code>uint32 cluster_id = 4;</code>
     */
    @java.lang.Override
    public int getClusterId() {
        return clusterId_;
    }
    /**
     * <code>uint32 cluster_id = 4;</code>
     */
    private void setClusterId(int value) {

        clusterId_ = value;
    }
    /**
     * <code>uint32 cluster_id = 4;</code>
     */
    private void clearClusterId() {

        clusterId_ = 0;
    }

    public static final int PROFILE_ID_FIELD_NUMBER = 5;
    private int profileId_;
    /**
     * <code>uint32 profile_id = 5;</code>
     */
    @java.lang.Override
    public int getProfileId() {
        return profileId_;
    }
    /**
     * <code>uint32 profile_id = 5;</code>
     */
    private void setProfileId(int value) {

        profileId_ = value;
    }
    /**
     * <code>uint32 profile_id = 5;</code>
     */
    private void clearProfileId() {

        profileId_ = 0;
    }

    public static final int ATTR_ID_FIELD_NUMBER = 6;
    private int attrId_;
    /**
     * <code>uint32 attr_id = 6;</code>
     */
    @java.lang.Override
    public int getAttrId() {
        return attrId_;
    }
    /**
     * <code>uint32 attr_id = 6;</code>
     */
    private void setAttrId(int value) {

        attrId_ = value;
    }
    /**
     * <code>uint32 attr_id = 6;</code>
     */
    private void clearAttrId() {

        attrId_ = 0;
    }

    public static final int ATTR_TYPE_FIELD_NUMBER = 7;
    private int attrType_;
    /**
     * <code>uint32 attr_type = 7;</code>
     */
    @java.lang.Override
    public int getAttrType() {
        return attrType_;
    }
    /**
     * <code>uint32 attr_type = 7;</code>
     */
    private void setAttrType(int value) {

        attrType_ = value;
    }
    /**
     * <code>uint32 attr_type = 7;</code>
     */
    private void clearAttrType() {

        attrType_ = 0;
    }

    public static final int ATTR_VALUE_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.IntList attrValue_;
    /**
     * <code>repeated uint32 attr_value = 8;</code>
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
    getAttrValueList() {
        return attrValue_;
    }
    /**
     * <code>repeated uint32 attr_value = 8;</code>
     */
    @java.lang.Override
    public int getAttrValueCount() {
        return attrValue_.size();
    }
    /**
     * <code>repeated uint32 attr_value = 8;</code>
     */
    @java.lang.Override
    public int getAttrValue(int index) {
        return attrValue_.getInt(index);
    }
    /**
     * <code>repeated uint32 attr_value = 8;</code>
     */
    private void ensureAttrValueIsMutable() {
        com.google.protobuf.Internal.IntList tmp = attrValue_;
        if (!tmp.isModifiable()) {
            attrValue_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated uint32 attr_value = 8;</code>
     */
    private void setAttrValue(
            int index, int value) {
        ensureAttrValueIsMutable();
        attrValue_.setInt(index, value);
    }
    /**
     * <code>repeated uint32 attr_value = 8;</code>
     */
    private void addAttrValue(int value) {
        ensureAttrValueIsMutable();
        attrValue_.addInt(value);
    }
    /**
     * <code>repeated uint32 attr_value = 8;</code>
     */
    private void addAllAttrValue(
            java.lang.Iterable<? extends java.lang.Integer> values) {
        ensureAttrValueIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, attrValue_);
    }
    /**
     * <code>repeated uint32 attr_value = 8;</code>
     */
    private void clearAttrValue() {
        attrValue_ = emptyIntList();
    }
    private int attrValueMemoizedSerializedSize = -1;

    public static final int ATTR_READ_STATUS_FIELD_NUMBER = 9;
    private int attrReadStatus_;
    /**
     * <code>uint32 attr_read_status = 9;</code>
     */
    @java.lang.Override
    public int getAttrReadStatus() {
        return attrReadStatus_;
    }
    /**
     * <code>uint32 attr_read_status = 9;</code>
     */
    private void setAttrReadStatus(int value) {

        attrReadStatus_ = value;
    }
    /**
     * <code>uint32 attr_read_status = 9;</code>
     */
    private void clearAttrReadStatus() {

        attrReadStatus_ = 0;
    }

    public static com.norrovio.macaroon.ReadAttributeResponseMessage parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.norrovio.macaroon.ReadAttributeResponseMessage parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.norrovio.macaroon.ReadAttributeResponseMessage parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.norrovio.macaroon.ReadAttributeResponseMessage parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.norrovio.macaroon.ReadAttributeResponseMessage parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.norrovio.macaroon.ReadAttributeResponseMessage parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.norrovio.macaroon.ReadAttributeResponseMessage parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.norrovio.macaroon.ReadAttributeResponseMessage parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.norrovio.macaroon.ReadAttributeResponseMessage parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.norrovio.macaroon.ReadAttributeResponseMessage parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.norrovio.macaroon.ReadAttributeResponseMessage parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.norrovio.macaroon.ReadAttributeResponseMessage parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.norrovio.macaroon.ReadAttributeResponseMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.norrovio.macaroon.ReadAttributeResponseMessage, Builder> implements
            com.norrovio.macaroon.ReadAttributeResponseMessageOrBuilder {
        // Construct using com.norrovio.macaroon.ReadAttributeResponseMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bool done = 1;</code>
         */
        @java.lang.Override
        public boolean getDone() {
            return instance.getDone();
        }
        /**
         * <code>bool done = 1;</code>
         */
        public Builder setDone(boolean value) {
            copyOnWrite();
            instance.setDone(value);
            return this;
        }
        /**
         * <code>bool done = 1;</code>
         */
        public Builder clearDone() {
            copyOnWrite();
            instance.clearDone();
            return this;
        }

        /**
         * <code>uint32 short_addr = 2;</code>
         */
        @java.lang.Override
        public int getShortAddr() {
            return instance.getShortAddr();
        }
        /**
         * <code>uint32 short_addr = 2;</code>
         */
        public Builder setShortAddr(int value) {
            copyOnWrite();
            instance.setShortAddr(value);
            return this;
        }
        /**
         * <code>uint32 short_addr = 2;</code>
         */
        public Builder clearShortAddr() {
            copyOnWrite();
            instance.clearShortAddr();
            return this;
        }

        /**
         * <code>uint32 endpoint = 3;</code>
         */
        @java.lang.Override
        public int getEndpoint() {
            return instance.getEndpoint();
        }
        /**
         * <code>uint32 endpoint = 3;</code>
         */
        public Builder setEndpoint(int value) {
            copyOnWrite();
            instance.setEndpoint(value);
            return this;
        }
        /**
         * <code>uint32 endpoint = 3;</code>
         */
        public Builder clearEndpoint() {
            copyOnWrite();
            instance.clearEndpoint();
            return this;
        }

        /**
         * <code>uint32 cluster_id = 4;</code>
         */
        @java.lang.Override
        public int getClusterId() {
            return instance.getClusterId();
        }
        /**
         * <code>uint32 cluster_id = 4;</code>
         */
        public Builder setClusterId(int value) {
            copyOnWrite();
            instance.setClusterId(value);
            return this;
        }
        /**
         * <code>uint32 cluster_id = 4;</code>
         */
        public Builder clearClusterId() {
            copyOnWrite();
            instance.clearClusterId();
            return this;
        }

        /**
         * <code>uint32 profile_id = 5;</code>
         */
        @java.lang.Override
        public int getProfileId() {
            return instance.getProfileId();
        }
        /**
         * <code>uint32 profile_id = 5;</code>
         */
        public Builder setProfileId(int value) {
            copyOnWrite();
            instance.setProfileId(value);
            return this;
        }
        /**
         * <code>uint32 profile_id = 5;</code>
         */
        public Builder clearProfileId() {
            copyOnWrite();
            instance.clearProfileId();
            return this;
        }

        /**
         * <code>uint32 attr_id = 6;</code>
         */
        @java.lang.Override
        public int getAttrId() {
            return instance.getAttrId();
        }
        /**
         * <code>uint32 attr_id = 6;</code>
         */
        public Builder setAttrId(int value) {
            copyOnWrite();
            instance.setAttrId(value);
            return this;
        }
        /**
         * <code>uint32 attr_id = 6;</code>
         */
        public Builder clearAttrId() {
            copyOnWrite();
            instance.clearAttrId();
            return this;
        }

        /**
         * <code>uint32 attr_type = 7;</code>
         */
        @java.lang.Override
        public int getAttrType() {
            return instance.getAttrType();
        }
        /**
         * <code>uint32 attr_type = 7;</code>
         */
        public Builder setAttrType(int value) {
            copyOnWrite();
            instance.setAttrType(value);
            return this;
        }
        /**
         * <code>uint32 attr_type = 7;</code>
         */
        public Builder clearAttrType() {
            copyOnWrite();
            instance.clearAttrType();
            return this;
        }

        /**
         * <code>repeated uint32 attr_value = 8;</code>
         */
        @java.lang.Override
        public java.util.List<java.lang.Integer>
        getAttrValueList() {
            return java.util.Collections.unmodifiableList(
                    instance.getAttrValueList());
        }
        /**
         * <code>repeated uint32 attr_value = 8;</code>
         */
        @java.lang.Override
        public int getAttrValueCount() {
            return instance.getAttrValueCount();
        }/**
         * <code>repeated uint32 attr_value = 8;</code>
         */
        @java.lang.Override
        public int getAttrValue(int index) {
            return instance.getAttrValue(index);
        }
        /**
         * <code>repeated uint32 attr_value = 8;</code>
         */
        public Builder setAttrValue(
                int index, int value) {
            copyOnWrite();
            instance.setAttrValue(index, value);
            return this;
        }
        /**
         * <code>repeated uint32 attr_value = 8;</code>
         */
        public Builder addAttrValue(int value) {
            copyOnWrite();
            instance.addAttrValue(value);
            return this;
        }
        /**
         * <code>repeated uint32 attr_value = 8;</code>
         */
        public Builder addAllAttrValue(
                java.lang.Iterable<? extends java.lang.Integer> values) {
            copyOnWrite();
            instance.addAllAttrValue(values);
            return this;
        }
        /**
         * <code>repeated uint32 attr_value = 8;</code>
         */
        public Builder clearAttrValue() {
            copyOnWrite();
            instance.clearAttrValue();
            return this;
        }

        /**
         * <code>uint32 attr_read_status = 9;</code>
         */
        @java.lang.Override
        public int getAttrReadStatus() {
            return instance.getAttrReadStatus();
        }
        /**
         * <code>uint32 attr_read_status = 9;</code>
         */
        public Builder setAttrReadStatus(int value) {
            copyOnWrite();
            instance.setAttrReadStatus(value);
            return this;
        }
        /**
         * <code>uint32 attr_read_status = 9;</code>
         */
        public Builder clearAttrReadStatus() {
            copyOnWrite();
            instance.clearAttrReadStatus();
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.norrovio.macaroon.ReadAttributeResponseMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "done_",
                        "shortAddr_",
                        "endpoint_",
                        "clusterId_",
                        "profileId_",
                        "attrId_",
                        "attrType_",
                        "attrValue_",
                        "attrReadStatus_",
                };
                String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\u0007\u0002\u000b\u0003" +
                                "\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b+\t\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.norrovio.macaroon.ReadAttributeResponseMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (com.norrovio.macaroon.ReadAttributeResponseMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.norrovio.macaroon.ReadAttributeResponseMessage>(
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


    private static final com.norrovio.macaroon.ReadAttributeResponseMessage DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new com.norrovio.macaroon.ReadAttributeResponseMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ReadAttributeResponseMessage.class, DEFAULT_INSTANCE);
    }

    public static com.norrovio.macaroon.ReadAttributeResponseMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.norrovio.macaroon.ReadAttributeResponseMessage> PARSER;

    public static com.google.protobuf.Parser<com.norrovio.macaroon.ReadAttributeResponseMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
