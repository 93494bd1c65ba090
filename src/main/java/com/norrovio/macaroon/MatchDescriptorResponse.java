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

/**
 * Protobuf type {@code com.norrovio.macaroon.MatchDescriptorResponse}
 */
public final class MatchDescriptorResponse extends
        GeneratedMessageLite<
                MatchDescriptorResponse, MatchDescriptorResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:com.norrovio.macaroon.MatchDescriptorResponse)
        MatchDescriptorResponseOrBuilder {
    private MatchDescriptorResponse() {
    }

    public static final int SHORT_ADDR_FIELD_NUMBER = 1;
    private int shortAddr_;

    /**
     * <code>uint32 short_addr = 1;</code>
     *
     * @return The shortAddr.
     */
    @Override
    public int getShortAddr() {
        return shortAddr_;
    }

    /**
     * <code>uint32 short_addr = 1;</code>
     *
     * @param value The shortAddr to set.
     */
    private void setShortAddr(int value) {
        shortAddr_ = value;
    }

    /**
     * <code>uint32 short_addr = 1;</code>
     */
    private void clearShortAddr() {
        shortAddr_ = 0;
    }

    public static final int DONE_FIELD_NUMBER = 2;
    private boolean done_;

    /**
     * <code>bool done = 2;</code>
     *
     * @return The done.
     */
    @Override
    public boolean getDone() {
        return done_;
    }

    /**
     * <code>bool done = 2;</code>
     *
     * @param value The done to set.
     */
    private void setDone(boolean value) {

        done_ = value;
    }

    /**
     * <code>bool done = 2;</code>
     */
    private void clearDone() {

        done_ = false;
    }

    public static MatchDescriptorResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchDescriptorResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchDescriptorResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchDescriptorResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchDescriptorResponse parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchDescriptorResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchDescriptorResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static MatchDescriptorResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchDescriptorResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchDescriptorResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchDescriptorResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static MatchDescriptorResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MatchDescriptorResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.norrovio.macaroon.MatchDescriptorResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MatchDescriptorResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.norrovio.macaroon.MatchDescriptorResponse)
            MatchDescriptorResponseOrBuilder {
        // Construct using com.norrovio.macaroon.MatchDescriptorResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 short_addr = 1;</code>
         *
         * @return The shortAddr.
         */
        @Override
        public int getShortAddr() {
            return instance.getShortAddr();
        }

        /**
         * <code>uint32 short_addr = 1;</code>
         *
         * @param value The shortAddr to set.
         * @return This builder for chaining.
         */
        public Builder setShortAddr(int value) {
            copyOnWrite();
            instance.setShortAddr(value);
            return this;
        }

        /**
         * <code>uint32 short_addr = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearShortAddr() {
            copyOnWrite();
            instance.clearShortAddr();
            return this;
        }

        /**
         * <code>bool done = 2;</code>
         *
         * @return The done.
         */
        @Override
        public boolean getDone() {
            return instance.getDone();
        }

        /**
         * <code>bool done = 2;</code>
         *
         * @param value The done to set.
         * @return This builder for chaining.
         */
        public Builder setDone(boolean value) {
            copyOnWrite();
            instance.setDone(value);
            return this;
        }

        /**
         * <code>bool done = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDone() {
            copyOnWrite();
            instance.clearDone();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.norrovio.macaroon.MatchDescriptorResponse)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MatchDescriptorResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "shortAddr_",
                        "done_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                                "\u0001\u000b\u0002\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<MatchDescriptorResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchDescriptorResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MatchDescriptorResponse>(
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


    // @@protoc_insertion_point(class_scope:com.norrovio.macaroon.MatchDescriptorResponse)
    private static final MatchDescriptorResponse DEFAULT_INSTANCE;

    static {
        MatchDescriptorResponse defaultInstance = new MatchDescriptorResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                MatchDescriptorResponse.class, defaultInstance);
    }

    public static MatchDescriptorResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MatchDescriptorResponse> PARSER;

    public static com.google.protobuf.Parser<MatchDescriptorResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
