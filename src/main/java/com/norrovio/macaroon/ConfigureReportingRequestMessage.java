package com.norrovio.macaroon;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ConfigureReportingRequestMessage extends
        GeneratedMessageLite<ConfigureReportingRequestMessage, ConfigureReportingRequestMessage.Builder> implements
        // @@protoc_insertion_point(message_implements:com.norrovio.macaroon.ConfigureReportingRequestMessage)
        ConfigureReportingRequestMessageOrBuilder {

    /**
     * <code>uint32 attr_Id = 1;</code>
     */
    public static final int ATTR_ID_FIELD_NUMBER = 1;

    /**
     * <code>uint32 attr_type = 2;</code>
     */
    public static final int ATTR_TYPE_FIELD_NUMBER = 2;

    /**
     * <code>uint32 min_interval = 3;</code>
     */
    public static final int MIN_INTERVAL_FIELD_NUMBER = 3;

    /**
     * <code>uint32 max_interval = 4;</code>
     */
    public static final int MAX_INTERVAL_FIELD_NUMBER = 4;

    /**
     * <code>uint32 reportable_change = 5;</code>
     */
    public static final int REPORTABLE_CHANGE_FIELD_NUMBER = 5;

    /**
     * <code>uint32 dest_addr = 6;</code>
     */
    public static final int DEST_ADDR_FIELD_NUMBER = 6;

    /**
     * <code>uint32 dst_addr_mode = 7;</code>
     */
    public static final int DST_ADDR_MODE_FIELD_NUMBER = 7;

    /**
     * <code>uint32 dst_endpoint = 8;</code>
     */
    public static final int DST_ENDPOINT_FIELD_NUMBER = 8;

    /**
     * <code>uint32 cluster_id = 9;</code>
     */
    public static final int CLUSTER_ID_FIELD_NUMBER = 9;

    /**
     * <code>uint32 enable_default_rsp = 10;</code>
     */
    public static final int ENABLE_DEFAULT_RSP_FIELD_NUMBER = 10;

    /**
     * <code>uint32 cmd_direction = 11;</code>
     */
    public static final int CMD_DIRECTION_FIELD_NUMBER = 11;

    /**
     * <code>uint32 profile_id = 12;</code>
     */
    public static final int PROFILE_ID_FIELD_NUMBER = 12;

    /**
     * <code>bool manf_specific = 13;</code>
     */
    public static final int MANF_SPECIFIC_FIELD_NUMBER = 13;

    /**
     * <code>uint32 manf_Code = 14;</code>
     */
    public static final int MANF_CODE_FIELD_NUMBER = 14;
    private static final ConfigureReportingRequestMessage DEFAULT_INSTANCE;
    private static volatile Parser<ConfigureReportingRequestMessage> PARSER;
    private int attrId_;
    private int attrType_;
    private int minInterval_;
    private int maxInterval_;
    private int reportableChange_;
    private int destAddr_;
    private int dstAddrMode_;
    private int dstEndpoint_;
    private int clusterId_;
    private int enableDefaultRsp_;
    private int cmdDirection_;
    private int profileId_;
    private boolean manfSpecific_;
    private int manfCode_;

    static {
        DEFAULT_INSTANCE = new ConfigureReportingRequestMessage();
        GeneratedMessageLite.registerDefaultInstance(
                ConfigureReportingRequestMessage.class, DEFAULT_INSTANCE);
    }

    private ConfigureReportingRequestMessage() {
    }

    @Override
    public int getAttrId() {
        return attrId_;
    }

    private void setAttrId(int value) {
        attrId_ = value;
    }

    private void clearAttrId() {

        attrId_ = 0;
    }

    @Override
    public int getAttrType() {
        return attrType_;
    }

    private void setAttrType(int value) {
        attrType_ = value;
    }

    private void clearAttrType() {

        attrType_ = 0;
    }

    @Override
    public int getMinInterval() {
        return minInterval_;
    }

    private void setMinInterval(int value) {
        minInterval_ = value;
    }

    private void clearMinInterval() {

        minInterval_ = 0;
    }

    @Override
    public int getMaxInterval() {
        return maxInterval_;
    }

    private void setMaxInterval(int value) {
        maxInterval_ = value;
    }

    private void clearMaxInterval() {

        maxInterval_ = 0;
    }

    @Override
    public int getReportableChange() {
        return reportableChange_;
    }

    private void setReportableChange(int value) {
        reportableChange_ = value;
    }

    private void clearReportableChange() {

        reportableChange_ = 0;
    }

    @Override
    public int getDestAddr() {
        return destAddr_;
    }

    private void setDestAddr(int value) {
        destAddr_ = value;
    }

    private void clearDestAddr() {

        destAddr_ = 0;
    }

    @Override
    public int getDstAddrMode() {
        return dstAddrMode_;
    }

    private void setDstAddrMode(int value) {
        dstAddrMode_ = value;
    }

    private void clearDstAddrMode() {

        dstAddrMode_ = 0;
    }

    @Override
    public int getDstEndpoint() {
        return dstEndpoint_;
    }

    private void setDstEndpoint(int value) {
        dstEndpoint_ = value;
    }

    private void clearDstEndpoint() {

        dstEndpoint_ = 0;
    }

    @Override
    public int getClusterId() {
        return clusterId_;
    }

    private void setClusterId(int value) {
        clusterId_ = value;
    }

    private void clearClusterId() {

        clusterId_ = 0;
    }

    @Override
    public int getEnableDefaultRsp() {
        return enableDefaultRsp_;
    }

    private void setEnableDefaultRsp(int value) {
        enableDefaultRsp_ = value;
    }

    private void clearEnableDefaultRsp() {

        enableDefaultRsp_ = 0;
    }

    @Override
    public int getCmdDirection() {
        return cmdDirection_;
    }

    private void setCmdDirection(int value) {
        cmdDirection_ = value;
    }

    private void clearCmdDirection() {

        cmdDirection_ = 0;
    }

    @Override
    public int getProfileId() {
        return profileId_;
    }

    private void setProfileId(int value) {
        profileId_ = value;
    }

    private void clearProfileId() {

        profileId_ = 0;
    }

    @Override
    public boolean getManfSpecific() {
        return manfSpecific_;
    }

    private void setManfSpecific(boolean value) {
        manfSpecific_ = value;
    }

    private void clearManfSpecific() {

        manfSpecific_ = false;
    }

    @Override
    public int getManfCode() {
        return manfCode_;
    }

    private void setManfCode(int value) {
        manfCode_ = value;
    }

    private void clearManfCode() {

        manfCode_ = 0;
    }

    public static ConfigureReportingRequestMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConfigureReportingRequestMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigureReportingRequestMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConfigureReportingRequestMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigureReportingRequestMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConfigureReportingRequestMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigureReportingRequestMessage parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConfigureReportingRequestMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConfigureReportingRequestMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ConfigureReportingRequestMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConfigureReportingRequestMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConfigureReportingRequestMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConfigureReportingRequestMessage.Builder newBuilder() {
        return (ConfigureReportingRequestMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigureReportingRequestMessage.Builder newBuilder(ConfigureReportingRequestMessage prototype) {
        return (ConfigureReportingRequestMessage.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ConfigureReportingRequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ConfigureReportingRequestMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ConfigureReportingRequestMessage();
            }
            case NEW_BUILDER: {
                return new ConfigureReportingRequestMessage.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "attrId_",
                        "attrType_",
                        "minInterval_",
                        "maxInterval_",
                        "reportableChange_",
                        "destAddr_",
                        "dstAddrMode_",
                        "dstEndpoint_",
                        "clusterId_",
                        "enableDefaultRsp_",
                        "cmdDirection_",
                        "profileId_",
                        "manfSpecific_",
                        "manfCode_",
                };
                // Encoded field layout (numbers and wire types) read by the protobuf runtime
                String info =
                        "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u000b\u0002\u000b" +
                                "\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t\u000b\n" +
                                "\u000b\u000b\u000b\f\u000b\r\u0007\u000e\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ConfigureReportingRequestMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigureReportingRequestMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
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


    /**
     * Protobuf type {@code com.norrovio.macaroon.ConfigureReportingRequestMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ConfigureReportingRequestMessage, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.norrovio.macaroon.ConfigureReportingRequestMessage)
            ConfigureReportingRequestMessageOrBuilder {
        // Construct using com.norrovio.macaroon.ConfigureReportingRequestMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 attr_Id = 1;</code>
         */
        @Override
        public int getAttrId() {
            return instance.getAttrId();
        }

        /**
         * <code>uint32 attr_Id = 1;</code>
         */
        public Builder setAttrId(int value) {
            copyOnWrite();
            instance.setAttrId(value);
            return this;
        }


        /**
         * <code>uint32 attr_Id = 1;</code>
         */
        public Builder clearAttrId() {
            copyOnWrite();
            instance.clearAttrId();
            return this;
        }


        /**
         * <code>uint32 attr_type = 2;</code>
         */
        @Override
        public int getAttrType() {
            return instance.getAttrType();
        }


        /**
         * <code>uint32 attr_type = 2;</code>
         */
        public Builder setAttrType(int value) {
            copyOnWrite();
            instance.setAttrType(value);
            return this;
        }

        /**
         * <code>uint32 attr_type = 2;</code>
         */
        public Builder clearAttrType() {
            copyOnWrite();
            instance.clearAttrType();
            return this;
        }


        /**
         * <code>uint32 min_interval = 3;</code>
         */
        @Override
        public int getMinInterval() {
            return instance.getMinInterval();
        }

        /**
         * <code>uint32 min_interval = 3;</code>
         */
        public Builder setMinInterval(int value) {
            copyOnWrite();
            instance.setMinInterval(value);
            return this;
        }

        /**
         * <code>uint32 min_interval = 3;</code>
         */
        public Builder clearMinInterval() {
            copyOnWrite();
            instance.clearMinInterval();
            return this;
        }


        /**
         * <code>uint32 max_interval = 4;</code>
         */
        @Override
        public int getMaxInterval() {
            return instance.getMaxInterval();
        }

        /**
         * <code>uint32 max_interval = 4;</code>
         */
        public Builder setMaxInterval(int value) {
            copyOnWrite();
            instance.setMaxInterval(value);
            return this;
        }

        /**
         * <code>uint32 max_interval = 4;</code>
         */
        public Builder clearMaxInterval() {
            copyOnWrite();
            instance.clearMaxInterval();
            return this;
        }

        /**
         * <code>uint32 reportable_change = 5;</code>
         */
        @Override
        public int getReportableChange() {
            return instance.getReportableChange();
        }

        /**
         * <code>uint32 reportable_change = 5;</code>
         */
        public Builder setReportableChange(int value) {
            copyOnWrite();
            instance.setReportableChange(value);
            return this;
        }

        /**
         * <code>uint32 reportable_change = 5;</code>
         */
        public Builder clearReportableChange() {
            copyOnWrite();
            instance.clearReportableChange();
            return this;
        }


        /**
         * <code>uint32 dest_addr = 6;</code>
         */
        @Override
        public int getDestAddr() {
            return instance.getDestAddr();
        }

        /**
         * <code>uint32 dest_addr = 6;</code>
         */
        public Builder setDestAddr(int value) {
            copyOnWrite();
            instance.setDestAddr(value);
            return this;
        }

        /**
         * <code>uint32 dest_addr = 6;</code>
         */
        public Builder clearDestAddr() {
            copyOnWrite();
            instance.clearDestAddr();
            return this;
        }


        /**
         * <code>uint32 dst_addr_mode = 7;</code>
         */
        @Override
        public int getDstAddrMode() {
            return instance.getDstAddrMode();
        }

        /**
         * <code>uint32 dst_addr_mode = 7;</code>
         */
        public Builder setDstAddrMode(int value) {
            copyOnWrite();
            instance.setDstAddrMode(value);
            return this;
        }

        /**
         * <code>uint32 dst_addr_mode = 7;</code>
         */
        public Builder clearDstAddrMode() {
            copyOnWrite();
            instance.clearDstAddrMode();
            return this;
        }


        /**
         * <code>uint32 dst_endpoint = 8;</code>
         */
        @Override
        public int getDstEndpoint() {
            return instance.getDstEndpoint();
        }

        /**
         * <code>uint32 dst_endpoint = 8;</code>
         */
        public Builder setDstEndpoint(int value) {
            copyOnWrite();
            instance.setDstEndpoint(value);
            return this;
        }

        /**
         * <code>uint32 dst_endpoint = 8;</code>
         */
        public Builder clearDstEndpoint() {
            copyOnWrite();
            instance.clearDstEndpoint();
            return this;
        }


        /**
         * <code>uint32 cluster_id = 9;</code>
         */
        @Override
        public int getClusterId() {
            return instance.getClusterId();
        }

        /**
         * <code>uint32 cluster_id = 9;</code>
         */
        public Builder setClusterId(int value) {
            copyOnWrite();
            instance.setClusterId(value);
            return this;
        }

        /**
         * <code>uint32 cluster_id = 9;</code>
         */
        public Builder clearClusterId() {
            copyOnWrite();
            instance.clearClusterId();
            return this;
        }


        /**
         * <code>uint32 enable_default_rsp = 10;</code>
         */
        @Override
        public int getEnableDefaultRsp() {
            return instance.getEnableDefaultRsp();
        }

        /**
         * <code>uint32 enable_default_rsp = 10;</code>
         */
        public Builder setEnableDefaultRsp(int value) {
            copyOnWrite();
            instance.setEnableDefaultRsp(value);
            return this;
        }

        /**
         * <code>uint32 enable_default_rsp = 10;</code>
         */
        public Builder clearEnableDefaultRsp() {
            copyOnWrite();
            instance.clearEnableDefaultRsp();
            return this;
        }


        /**
         * <code>uint32 cmd_direction = 11;</code>
         */
        @Override
        public int getCmdDirection() {
            return instance.getCmdDirection();
        }

        /**
         * <code>uint32 cmd_direction = 11;</code>
         */
        public Builder setCmdDirection(int value) {
            copyOnWrite();
            instance.setCmdDirection(value);
            return this;
        }

        /**
         * <code>uint32 cmd_direction = 11;</code>
         */
        public Builder clearCmdDirection() {
            copyOnWrite();
            instance.clearCmdDirection();
            return this;
        }


        /**
         * <code>uint32 profile_id = 12;</code>
         */
        @Override
        public int getProfileId() {
            return instance.getProfileId();
        }

        /**
         * <code>uint32 profile_id = 12;</code>
         */
        public Builder setProfileId(int value) {
            copyOnWrite();
            instance.setProfileId(value);
            return this;
        }

        /**
         * <code>uint32 profile_id = 12;</code>
         */
        public Builder clearProfileId() {
            copyOnWrite();
            instance.clearProfileId();
            return this;
        }


        /**
         * <code>bool manf_specific = 13;</code>
         */
        @Override
        public boolean getManfSpecific() {
            return instance.getManfSpecific();
        }

        /**
         * <code>bool manf_specific = 13;</code>
         */
        public Builder setManfSpecific(boolean value) {
            copyOnWrite();
            instance.setManfSpecific(value);
            return this;
        }

        /**
         * <code>bool manf_specific = 13;</code>
         */
        public Builder clearManfSpecific() {
            copyOnWrite();
            instance.clearManfSpecific();
            return this;
        }


        /**
         * <code>uint32 manf_Code = 14;</code>
         */
        @Override
        public int getManfCode() {
            return instance.getManfCode();
        }

        /**
         * <code>uint32 manf_Code = 14;</code>
         */
        public Builder setManfCode(int value) {
            copyOnWrite();
            instance.setManfCode(value);
            return this;
        }

        /**
         * <code>uint32 manf_Code = 14;</code>
         */
        public Builder clearManfCode() {
            copyOnWrite();
            instance.clearManfCode();
            return this;
        }


        // @@protoc_insertion_point(builder_scope:com.norrovio.macaroon.ConfigureReportingRequestMessage)
    }


}
