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

public final class DeviceDiscoveryRequest extends
        GeneratedMessageLite<DeviceDiscoveryRequest, DeviceDiscoveryRequest.Builder> implements
        DeviceDiscoveryRequestOrBuilder {
    /**
     * <code>uint32 cluster_id = 1;</code>
     */
    public static final int CLUSTER_ID_FIELD_NUMBER = 1;
    private static final DeviceDiscoveryRequest DEFAULT_INSTANCE;
    private static volatile Parser<DeviceDiscoveryRequest> PARSER;
    private int clusterId_;

    static {
        DEFAULT_INSTANCE = new DeviceDiscoveryRequest();
        GeneratedMessageLite.registerDefaultInstance(DeviceDiscoveryRequest.class,DEFAULT_INSTANCE);
    }

    private DeviceDiscoveryRequest() {

    }

    public static DeviceDiscoveryRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceDiscoveryRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,input);
    }

    public static DeviceDiscoveryRequest parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,input,registry);
    }

    public static DeviceDiscoveryRequest parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE,input);
    }

    public static DeviceDiscoveryRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE,input,registry);
    }

    public static DeviceDiscoveryRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,input);
    }

    public static DeviceDiscoveryRequest parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws
            IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,input,registry);
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceDiscoveryRequest prototype) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<DeviceDiscoveryRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <code>uint32 cluster_id = 1;</code>
     *
     * @return The clusterId.
     */
    @Override
    public int getClusterId() {
        return this.clusterId_;
    }

    private void setClusterId(int value) {
        this.clusterId_ = value;
    }

    private void clearClusterId() {
        this.clusterId_ = 0;
    }

    public static DeviceDiscoveryRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,data);
    }

    public static DeviceDiscoveryRequest parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws
            InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,data,registry);
    }

    public static DeviceDiscoveryRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,data);
    }

    public static DeviceDiscoveryRequest parseFrom(ByteString data, ExtensionRegistryLite registry) throws
            InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,data,registry);
    }

    public static DeviceDiscoveryRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,data);
    }

    public static DeviceDiscoveryRequest parseFrom(byte[] data, ExtensionRegistryLite registry) throws
            InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,data,registry);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceDiscoveryRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"clusterId_"};
                return newMessageInfo(DEFAULT_INSTANCE,"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000B",objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(DeviceDiscoveryRequest.class) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte)1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DeviceDiscoveryRequest, Builder> implements DeviceDiscoveryRequestOrBuilder {
        private Builder() {
            super(DeviceDiscoveryRequest.DEFAULT_INSTANCE);
        }

        public Builder clearClusterId() {
            this.copyOnWrite();
            ((DeviceDiscoveryRequest)this.instance).clearClusterId();
            return this;
        }

        /**
         * <code>uint32 cluster_id = 1;</code>
         *
         * @return The clusterId.
         */
        @Override
        public int getClusterId() {
            return ((DeviceDiscoveryRequest)this.instance).getClusterId();
        }

        public Builder setClusterId(int value) {
            this.copyOnWrite();
            ((DeviceDiscoveryRequest)this.instance).setClusterId(value);
            return this;
        }
    }
}
