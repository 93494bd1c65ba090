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

public final class DeviceAnnouncementMessage extends
        GeneratedMessageLite<DeviceAnnouncementMessage, DeviceAnnouncementMessage.Builder> implements
        DeviceAnnouncementMessageOrBuilder {
    /**
     * <code>uint32 short_addr = 1;</code>
     */
    public static final int SHORT_ADDR_FIELD_NUMBER = 1;
    private static final DeviceAnnouncementMessage DEFAULT_INSTANCE;
    private static volatile Parser<DeviceAnnouncementMessage> PARSER;
    private int shortAddr_;
    /**
     * <code>bytes ieee_addr = 2;</code>
     */
    public static final int IEEE_ADDR_FIELD_NUMBER = 2;
    private ByteString ieeeAddr_;

    static {
        DEFAULT_INSTANCE = new DeviceAnnouncementMessage();
        GeneratedMessageLite.registerDefaultInstance(DeviceAnnouncementMessage.class,DEFAULT_INSTANCE);
    }

    private DeviceAnnouncementMessage() {
        this.ieeeAddr_ = ByteString.EMPTY;
    }

    public static DeviceAnnouncementMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceAnnouncementMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,input);
    }

    public static DeviceAnnouncementMessage parseFrom(InputStream input, ExtensionRegistryLite registry) throws
            IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,input,registry);
    }

    public static DeviceAnnouncementMessage parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE,input);
    }

    public static DeviceAnnouncementMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws
            IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE,input,registry);
    }

    public static DeviceAnnouncementMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,input);
    }

    public static DeviceAnnouncementMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws
            IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,input,registry);
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceAnnouncementMessage prototype) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<DeviceAnnouncementMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <code>uint32 short_addr = 1;</code>
     *
     * @return The shortAddr.
     */
    @Override
    public int getShortAddr() {
        return this.shortAddr_;
    }

    private void setShortAddr(int value) {
        this.shortAddr_ = value;
    }

    private void clearShortAddr() {
        this.shortAddr_ = 0;
    }

    /**
     * <code>bytes ieee_addr = 2;</code>
     *
     * @return The ieeeAddr.
     */
    @Override
    public ByteString getIeeeAddr() {
        return this.ieeeAddr_;
    }

    private void setIeeeAddr(ByteString value) {
        if(value != null) {
            this.ieeeAddr_ = value;
        } else {
            throw new NullPointerException();
        }
    }

    private void clearIeeeAddr() {
        this.ieeeAddr_ = DeviceAnnouncementMessage.getDefaultInstance().getIeeeAddr();
    }

    public static DeviceAnnouncementMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,data);
    }

    public static DeviceAnnouncementMessage parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws
            InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,data,registry);
    }

    public static DeviceAnnouncementMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,data);
    }

    public static DeviceAnnouncementMessage parseFrom(ByteString data, ExtensionRegistryLite registry) throws
            InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,data,registry);
    }

    public static DeviceAnnouncementMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,data);
    }

    public static DeviceAnnouncementMessage parseFrom(byte[] data, ExtensionRegistryLite registry) throws
            InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,data,registry);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceAnnouncementMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"shortAddr_","ieeeAddr_"};
                return newMessageInfo(DEFAULT_INSTANCE,"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000B\u0002\n",objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(DeviceAnnouncementMessage.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<DeviceAnnouncementMessage, Builder> implements DeviceAnnouncementMessageOrBuilder {
        private Builder() {
            super(DeviceAnnouncementMessage.DEFAULT_INSTANCE);
        }

        public Builder clearIeeeAddr() {
            this.copyOnWrite();
            ((DeviceAnnouncementMessage)this.instance).clearIeeeAddr();
            return this;
        }

        public Builder clearShortAddr() {
            this.copyOnWrite();
            ((DeviceAnnouncementMessage)this.instance).clearShortAddr();
            return this;
        }

        /**
         * <code>bytes ieee_addr = 2;</code>
         *
         * @return The ieeeAddr.
         */
        @Override
        public ByteString getIeeeAddr() {
            return ((DeviceAnnouncementMessage)this.instance).getIeeeAddr();
        }

        /**
         * <code>uint32 short_addr = 1;</code>
         *
         * @return The shortAddr.
         */
        @Override
        public int getShortAddr() {
            return ((DeviceAnnouncementMessage)this.instance).getShortAddr();
        }

        public Builder setIeeeAddr(ByteString value) {
            this.copyOnWrite();
            ((DeviceAnnouncementMessage)this.instance).setIeeeAddr(value);
            return this;
        }

        public Builder setShortAddr(int value) {
            this.copyOnWrite();
            ((DeviceAnnouncementMessage)this.instance).setShortAddr(value);
            return this;
        }
    }
}
