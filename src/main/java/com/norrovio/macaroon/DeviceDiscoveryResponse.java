package com.norrovio.macaroon;

public final class DeviceDiscoveryResponse extends
        com.google.protobuf.GeneratedMessageLite<
                DeviceDiscoveryResponse, DeviceDiscoveryResponse.Builder> implements
        DeviceDiscoveryResponseOrBuilder {
    public static final int AREA_ID_FIELD_NUMBER = 8;
    public static final int DEVICE_CLUSTER_FIELD_NUMBER = 4;
    public static final int DL_SET_ID_FIELD_NUMBER = 11;
    public static final int DONE_FIELD_NUMBER = 1;
    public static final int LONG_ADDR_FIELD_NUMBER = 3;
    public static final int MODEL_ID_FIELD_NUMBER = 5;
    public static final int NETWORK_ID_FIELD_NUMBER = 7;
    public static final int OCC_SET_ID_FIELD_NUMBER = 10;
    public static final int SHORT_ADDR_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 12;
    public static final int SW_BUILD_ID_FIELD_NUMBER = 6;
    public static final int ZONE_ID_FIELD_NUMBER = 9;

    private int areaId_;
    private int deviceCluster_;
    private boolean done_;
    private long networkId_;
    private int occSetId_;
    private int shortAddr_;
    private int status_;
    private int zoneId_;
    private int dlSetIdMemoizedSerializedSize = -1;
    private com.google.protobuf.ByteString longAddr_ = com.google.protobuf.ByteString.EMPTY;
    private java.lang.String modelId_ = "";
    private java.lang.String swBuildId_ = "";
    private com.google.protobuf.Internal.IntList dlSetId_ = emptyIntList();

    private DeviceDiscoveryResponse() {
    }

    /**
     * <code>bool done = 1;</code>
     */
    @Override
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

    /**
     * <code>uint32 short_addr = 2;</code>
     */
    @Override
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

    /**
     * <code>bytes long_addr = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString getLongAddr() {
        return longAddr_;
    }

    /**
     * <code>bytes long_addr = 3;</code>
     */
    private void setLongAddr(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        longAddr_ = value;
    }

    /**
     * <code>bytes long_addr = 3;</code>
     */
    private void clearLongAddr() {

        longAddr_ = getDefaultInstance().getLongAddr();
    }

    /**
     * <code>uint32 device_cluster = 4;</code>
     */
    @Override
    public int getDeviceCluster() {
        return deviceCluster_;
    }

    /**
     * <code>uint32 device_cluster = 4;</code>
     */
    private void setDeviceCluster(int value) {

        deviceCluster_ = value;
    }

    /**
     * <code>uint32 device_cluster = 4;</code>
     */
    private void clearDeviceCluster() {

        deviceCluster_ = 0;
    }

    /**
     * <code>string model_id = 5;</code>
     */
    @Override
    public java.lang.String getModelId() {
        return modelId_;
    }

    /**
     * <code>string model_id = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString getModelIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(modelId_);
    }

    /**
     * <code>string model_id = 5;</code>
     */
    private void setModelId(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        modelId_ = value;
    }

    /**
     * <code>string model_id = 5;</code>
     */
    private void clearModelId() {

        modelId_ = getDefaultInstance().getModelId();
    }

    /**
     * <code>string model_id = 5;</code>
     */
    private void setModelIdBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        modelId_ = value.toStringUtf8();

    }

    /**
     * <code>string sw_build_id = 6;</code>
     */
    @Override
    public java.lang.String getSwBuildId() {
        return swBuildId_;
    }

    /**
     * <code>string sw_build_id = 6;</code>
     */
    @Override
    public com.google.protobuf.ByteString getSwBuildIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(swBuildId_);
    }

    /**
     * <code>string sw_build_id = 6;</code>
     */
    private void setSwBuildId(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        swBuildId_ = value;
    }

    /**
     * <code>string sw_build_id = 6;</code>
     */
    private void clearSwBuildId() {

        swBuildId_ = getDefaultInstance().getSwBuildId();
    }

    /**
     * <code>string sw_build_id = 6;</code>
     */
    private void setSwBuildIdBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        swBuildId_ = value.toStringUtf8();

    }

    /**
     * <code>uint64 network_id = 7;</code>
     */
    @Override
    public long getNetworkId() {
        return networkId_;
    }

    /**
     * <code>uint64 network_id = 7;</code>
     */
    private void setNetworkId(long value) {

        networkId_ = value;
    }

    /**
     * <code>uint64 network_id = 7;</code>
     */
    private void clearNetworkId() {

        networkId_ = 0L;
    }

    /**
     * <code>uint32 area_id = 8;</code>
     */
    @Override
    public int getAreaId() {
        return areaId_;
    }

    /**
     * <code>uint32 area_id = 8;</code>
     */
    private void setAreaId(int value) {

        areaId_ = value;
    }

    /**
     * <code>uint32 area_id = 8;</code>
     */
    private void clearAreaId() {

        areaId_ = 0;
    }

    /**
     * <code>uint32 zone_id = 9;</code>
     */
    @Override
    public int getZoneId() {
        return zoneId_;
    }

    /**
     * <code>uint32 zone_id = 9;</code>
     */
    private void setZoneId(int value) {

        zoneId_ = value;
    }

    /**
     * <code>uint32 zone_id = 9;</code>
     */
    private void clearZoneId() {

        zoneId_ = 0;
    }

    /**
     * <code>uint32 occ_set_id = 10;</code>
     */
    @Override
    public int getOccSetId() {
        return occSetId_;
    }

    /**
     * <code>uint32 occ_set_id = 10;</code>
     */
    private void setOccSetId(int value) {

        occSetId_ = value;
    }

    /**
     * <code>uint32 occ_set_id = 10;</code>
     */
    private void clearOccSetId() {

        occSetId_ = 0;
    }

    /**
     * <code>repeated uint32 dl_set_id = 11;</code>
     */
    @Override
    public java.util.List<java.lang.Integer>
    getDlSetIdList() {
        return dlSetId_;
    }

    /**
     * <code>repeated uint32 dl_set_id = 11;</code>
     */
    @Override
    public int getDlSetIdCount() {
        return dlSetId_.size();
    }

    /**
     * <code>repeated uint32 dl_set_id = 11;</code>
     */
    @Override
    public int getDlSetId(int index) {
        return dlSetId_.getInt(index);
    }

    private void ensureDlSetIdIsMutable() {
        com.google.protobuf.Internal.IntList tmp = dlSetId_;
        if (!tmp.isModifiable()) {
            dlSetId_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated uint32 dl_set_id = 11;</code>
     */
    private void setDlSetId(
            int index, int value) {
        ensureDlSetIdIsMutable();
        dlSetId_.setInt(index, value);
    }

    /**
     * <code>repeated uint32 dl_set_id = 11;</code>
     */
    private void addDlSetId(int value) {
        ensureDlSetIdIsMutable();
        dlSetId_.addInt(value);
    }

    /**
     * <code>repeated uint32 dl_set_id = 11;</code>
     */
    private void addAllDlSetId(
            java.lang.Iterable<? extends java.lang.Integer> values) {
        ensureDlSetIdIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, dlSetId_);
    }

    /**
     * <code>repeated uint32 dl_set_id = 11;</code>
     */
    private void clearDlSetId() {
        dlSetId_ = emptyIntList();
    }

    @Override
    public int getStatusValue() {
        return status_;
    }

    /**
     * <code>STATUS status = 12;</code>
     */
    @Override
    public DeviceDiscoveryResponse.STATUS getStatus() {
        DeviceDiscoveryResponse.STATUS result = DeviceDiscoveryResponse.STATUS.forNumber(status_);
        return result == null ? DeviceDiscoveryResponse.STATUS.UNRECOGNIZED : result;
    }

    /**
     * <code>STATUS status = 12;</code>
     */
    private void setStatusValue(int value) {
        status_ = value;
    }

    /**
     * <code>STATUS status = 12;</code>
     */
    private void setStatus(DeviceDiscoveryResponse.STATUS value) {
        status_ = value.getNumber();

    }

    /**
     * <code>STATUS status = 12;</code>
     */
    private void clearStatus() {

        status_ = 0;
    }

    public static DeviceDiscoveryResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static DeviceDiscoveryResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceDiscoveryResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static DeviceDiscoveryResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceDiscoveryResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static DeviceDiscoveryResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceDiscoveryResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DeviceDiscoveryResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceDiscoveryResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceDiscoveryResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceDiscoveryResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DeviceDiscoveryResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceDiscoveryResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    DeviceDiscoveryResponse, Builder> implements
            DeviceDiscoveryResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bool done = 1;</code>
         */
        @Override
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
        @Override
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
         * <code>bytes long_addr = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString getLongAddr() {
            return instance.getLongAddr();
        }

        /**
         * <code>bytes long_addr = 3;</code>
         */
        public Builder setLongAddr(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setLongAddr(value);
            return this;
        }

        /**
         * <code>bytes long_addr = 3;</code>
         */
        public Builder clearLongAddr() {
            copyOnWrite();
            instance.clearLongAddr();
            return this;
        }

        /**
         * <code>uint32 device_cluster = 4;</code>
         */
        @Override
        public int getDeviceCluster() {
            return instance.getDeviceCluster();
        }

        /**
         * <code>uint32 device_cluster = 4;</code>
         */
        public Builder setDeviceCluster(int value) {
            copyOnWrite();
            instance.setDeviceCluster(value);
            return this;
        }

        /**
         * <code>uint32 device_cluster = 4;</code>
         */
        public Builder clearDeviceCluster() {
            copyOnWrite();
            instance.clearDeviceCluster();
            return this;
        }

        /**
         * <code>string model_id = 5;</code>
         */
        @Override
        public java.lang.String getModelId() {
            return instance.getModelId();
        }

        /**
         * <code>string model_id = 5;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getModelIdBytes() {
            return instance.getModelIdBytes();
        }

        /**
         * <code>string model_id = 5;</code>
         */
        public Builder setModelId(
                java.lang.String value) {
            copyOnWrite();
            instance.setModelId(value);
            return this;
        }

        /**
         * <code>string model_id = 5;</code>
         */
        public Builder clearModelId() {
            copyOnWrite();
            instance.clearModelId();
            return this;
        }

        /**
         * <code>string model_id = 5;</code>
         */
        public Builder setModelIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setModelIdBytes(value);
            return this;
        }

        /**
         * <code>string sw_build_id = 6;</code>
         */
        @Override
        public java.lang.String getSwBuildId() {
            return instance.getSwBuildId();
        }

        /**
         * <code>string sw_build_id = 6;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getSwBuildIdBytes() {
            return instance.getSwBuildIdBytes();
        }

        /**
         * <code>string sw_build_id = 6;</code>
         */
        public Builder setSwBuildId(
                java.lang.String value) {
            copyOnWrite();
            instance.setSwBuildId(value);
            return this;
        }

        /**
         * <code>string sw_build_id = 6;</code>
         */
        public Builder clearSwBuildId() {
            copyOnWrite();
            instance.clearSwBuildId();
            return this;
        }

        /**
         * <code>string sw_build_id = 6;</code>
         */
        public Builder setSwBuildIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSwBuildIdBytes(value);
            return this;
        }

        /**
         * <code>uint64 network_id = 7;</code>
         */
        @Override
        public long getNetworkId() {
            return instance.getNetworkId();
        }

        /**
         * <code>uint64 network_id = 7;</code>
         */
        public Builder setNetworkId(long value) {
            copyOnWrite();
            instance.setNetworkId(value);
            return this;
        }

        /**
         * <code>uint64 network_id = 7;</code>
         */
        public Builder clearNetworkId() {
            copyOnWrite();
            instance.clearNetworkId();
            return this;
        }

        /**
         * <code>uint32 area_id = 8;</code>
         */
        @Override
        public int getAreaId() {
            return instance.getAreaId();
        }

        /**
         * <code>uint32 area_id = 8;</code>
         */
        public Builder setAreaId(int value) {
            copyOnWrite();
            instance.setAreaId(value);
            return this;
        }

        /**
         * <code>uint32 area_id = 8;</code>
         */
        public Builder clearAreaId() {
            copyOnWrite();
            instance.clearAreaId();
            return this;
        }

        /**
         * <code>uint32 zone_id = 9;</code>
         */
        @Override
        public int getZoneId() {
            return instance.getZoneId();
        }

        /**
         * <code>uint32 zone_id = 9;</code>
         */
        public Builder setZoneId(int value) {
            copyOnWrite();
            instance.setZoneId(value);
            return this;
        }

        /**
         * <code>uint32 zone_id = 9;</code>
         */
        public Builder clearZoneId() {
            copyOnWrite();
            instance.clearZoneId();
            return this;
        }

        /**
         * <code>uint32 occ_set_id = 10;</code>
         */
        @Override
        public int getOccSetId() {
            return instance.getOccSetId();
        }

        /**
         * <code>uint32 occ_set_id = 10;</code>
         */
        public Builder setOccSetId(int value) {
            copyOnWrite();
            instance.setOccSetId(value);
            return this;
        }

        /**
         * <code>uint32 occ_set_id = 10;</code>
         */
        public Builder clearOccSetId() {
            copyOnWrite();
            instance.clearOccSetId();
            return this;
        }

        /**
         * <code>repeated uint32 dl_set_id = 11;</code>
         */
        @Override
        public java.util.List<java.lang.Integer>
        getDlSetIdList() {
            return java.util.Collections.unmodifiableList(
                    instance.getDlSetIdList());
        }

        /**
         * <code>repeated uint32 dl_set_id = 11;</code>
         */
        @Override
        public int getDlSetIdCount() {
            return instance.getDlSetIdCount();
        }

        /**
         * <code>repeated uint32 dl_set_id = 11;</code>
         */
        @Override
        public int getDlSetId(int index) {
            return instance.getDlSetId(index);
        }

        /**
         * <code>repeated uint32 dl_set_id = 11;</code>
         */
        public Builder setDlSetId(
                int index, int value) {
            copyOnWrite();
            instance.setDlSetId(index, value);
            return this;
        }

        /**
         * <code>repeated uint32 dl_set_id = 11;</code>
         */
        public Builder addDlSetId(int value) {
            copyOnWrite();
            instance.addDlSetId(value);
            return this;
        }

        /**
         * <code>repeated uint32 dl_set_id = 11;</code>
         */
        public Builder addAllDlSetId(
                java.lang.Iterable<? extends java.lang.Integer> values) {
            copyOnWrite();
            instance.addAllDlSetId(values);
            return this;
        }

        /**
         * <code>repeated uint32 dl_set_id = 11;</code>
         */
        public Builder clearDlSetId() {
            copyOnWrite();
            instance.clearDlSetId();
            return this;
        }

        @Override
        public int getStatusValue() {
            return instance.getStatusValue();
        }

        /**
         * <code>STATUS status = 12;</code>
         */
        public Builder setStatusValue(int value) {
            copyOnWrite();
            instance.setStatusValue(value);
            return this;
        }

        /**
         * <code>STATUS status = 12;</code>
         */
        @Override
        public DeviceDiscoveryResponse.STATUS getStatus() {
            return instance.getStatus();
        }

        /**
         * <code>STATUS status = 12;</code>
         */
        public Builder setStatus(DeviceDiscoveryResponse.STATUS value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        /**
         * <code>STATUS status = 12;</code>
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceDiscoveryResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "done_",
                        "shortAddr_",
                        "longAddr_",
                        "deviceCluster_",
                        "modelId_",
                        "swBuildId_",
                        "networkId_",
                        "areaId_",
                        "zoneId_",
                        "occSetId_",
                        "dlSetId_",
                        "status_",
                };
                String info =
                        "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0001\u0000\u0001\u0007\u0002\u000b\u0003\n" +
                                "\u0004\u000b\u0005\u0208\u0006\u0208\u0007\u0003\b\u000b\t\u000b\n" +
                                "\u000b\u000b+\f\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<DeviceDiscoveryResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceDiscoveryResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DeviceDiscoveryResponse>(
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


    private static final DeviceDiscoveryResponse DEFAULT_INSTANCE;

    static {
        DeviceDiscoveryResponse defaultInstance = new DeviceDiscoveryResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DeviceDiscoveryResponse.class, defaultInstance);
    }

    public static DeviceDiscoveryResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeviceDiscoveryResponse> PARSER;

    public static com.google.protobuf.Parser<DeviceDiscoveryResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public enum STATUS
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>SUCCESS = 0;</code>
         */
        SUCCESS(0),
        /**
         * <code>ERROR_MATCH_DESC_FAIL_ABORT = 1;</code>
         */
        ERROR_MATCH_DESC_FAIL_ABORT(1),
        /**
         * <code>ERROR_IEEE_FAIL_ABORT = 2;</code>
         */
        ERROR_IEEE_FAIL_ABORT(2),
        /**
         * <code>ERROR_SIMPLE_DESC_FAIL_ABORT = 3;</code>
         */
        ERROR_SIMPLE_DESC_FAIL_ABORT(3),
        /**
         * <code>ERROR_READ_ATTR_FAIL_ABORT = 4;</code>
         */
        ERROR_READ_ATTR_FAIL_ABORT(4),
        /**
         * <code>ERROR_DISC_STEP_TIMEOUT = 5;</code>
         */
        ERROR_DISC_STEP_TIMEOUT(5),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>SUCCESS = 0;</code>
         */
        public static final int SUCCESS_VALUE = 0;
        /**
         * <code>ERROR_MATCH_DESC_FAIL_ABORT = 1;</code>
         */
        public static final int ERROR_MATCH_DESC_FAIL_ABORT_VALUE = 1;
        /**
         * <code>ERROR_IEEE_FAIL_ABORT = 2;</code>
         */
        public static final int ERROR_IEEE_FAIL_ABORT_VALUE = 2;
        /**
         * <code>ERROR_SIMPLE_DESC_FAIL_ABORT = 3;</code>
         */
        public static final int ERROR_SIMPLE_DESC_FAIL_ABORT_VALUE = 3;
        /**
         * <code>ERROR_READ_ATTR_FAIL_ABORT = 4;</code>
         */
        public static final int ERROR_READ_ATTR_FAIL_ABORT_VALUE = 4;
        /**
         * <code>ERROR_DISC_STEP_TIMEOUT = 5;</code>
         */
        public static final int ERROR_DISC_STEP_TIMEOUT_VALUE = 5;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static STATUS valueOf(int value) {
            return forNumber(value);
        }

        public static STATUS forNumber(int value) {
            switch (value) {
                case 0:
                    return SUCCESS;
                case 1:
                    return ERROR_MATCH_DESC_FAIL_ABORT;
                case 2:
                    return ERROR_IEEE_FAIL_ABORT;
                case 3:
                    return ERROR_SIMPLE_DESC_FAIL_ABORT;
                case 4:
                    return ERROR_READ_ATTR_FAIL_ABORT;
                case 5:
                    return ERROR_DISC_STEP_TIMEOUT;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<STATUS>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                STATUS> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<STATUS>() {
                    @Override
                    public STATUS findValueByNumber(int number) {
                        return STATUS.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return STATUSVerifier.INSTANCE;
        }

        private static final class STATUSVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new STATUSVerifier();

            @Override
            public boolean isInRange(int number) {
                return STATUS.forNumber(number) != null;
            }
        }

        private final int value;

        STATUS(int value) {
            this.value = value;
        }
    }
}
