package com.norrovio.macaroon;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.norrovio.macaroon.MatchDescriptorRequest}
 */
public final class MatchDescriptorRequest extends
        GeneratedMessageLite<
                MatchDescriptorRequest, MatchDescriptorRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:com.norrovio.macaroon.MatchDescriptorRequest)
        MatchDescriptorRequestOrBuilder {
    private MatchDescriptorRequest() {
        clusterList_ = emptyIntList();
    }

    public static final int NWK_ADDR_FIELD_NUMBER = 1;
    private int nwkAddr_;

    /**
     * <code>uint32 nwk_addr = 1;</code>
     *
     * @return The nwkAddr.
     */
    @Override
    public int getNwkAddr() {
        return nwkAddr_;
    }

    /**
     * <code>uint32 nwk_addr = 1;</code>
     *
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

    public static final int PROFILE_ID_FIELD_NUMBER = 2;
    private int profileId_;

    /**
     * <code>uint32 profile_id = 2;</code>
     *
     * @return The profileId.
     */
    @Override
    public int getProfileId() {
        return profileId_;
    }

    /**
     * <code>uint32 profile_id = 2;</code>
     *
     * @param value The profileId to set.
     */
    private void setProfileId(int value) {
        profileId_ = value;
    }

    /**
     * <code>uint32 profile_id = 2;</code>
     */
    private void clearProfileId() {
        profileId_ = 0;
    }

    public static final int CLUSTER_LIST_FIELD_NUMBER = 3;
    private Internal.IntList clusterList_;

    /**
     * <code>repeated uint32 cluster_list = 3;</code>
     *
     * @return A list containing the clusterList.
     */
    @Override
    public List<Integer>
    getClusterListList() {
        return clusterList_;
    }

    /**
     * <code>repeated uint32 cluster_list = 3;</code>
     *
     * @return The count of clusterList.
     */
    @Override
    public int getClusterListCount() {
        return clusterList_.size();
    }

    /**
     * <code>repeated uint32 cluster_list = 3;</code>
     *
     * @param index The index of the element to return.
     * @return The clusterList at the given index.
     */
    @Override
    public int getClusterList(int index) {
        return clusterList_.getInt(index);
    }

    private int clusterListMemoizedSerializedSize = -1;

    /**
     * <code>repeated uint32 cluster_list = 3;</code>
     *
     * @param index The index to set the value at.
     * @param value The clusterList to set.
     */
    private void setClusterList(
            int index, int value) {
        ensureClusterListIsMutable();
        clusterList_.setInt(index, value);
    }

    /**
     * <code>repeated uint32 cluster_list = 3;</code>
     *
     * @param value The clusterList to add.
     */
    private void addClusterList(int value) {
        ensureClusterListIsMutable();
        clusterList_.addInt(value);
    }

    /**
     * <code>repeated uint32 cluster_list = 3;</code>
     *
     * @param values The clusterList to add.
     */
    private void addAllClusterList(
            Iterable<? extends Integer> values) {
        ensureClusterListIsMutable();
        AbstractMessageLite.addAll(
                values, clusterList_);
    }

    /**
     * <code>repeated uint32 cluster_list = 3;</code>
     */
    private void clearClusterList() {
        clusterList_ = emptyIntList();
    }

    /**
     * <code>repeated uint32 cluster_list = 3;</code>
     */
    private void ensureClusterListIsMutable() {
        Internal.IntList tmp = clusterList_;
        if (!tmp.isModifiable()) {
            clusterList_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int NUM_IN_CLUSTER_FIELD_NUMBER = 4;
    private int numInCluster_;

    /**
     * <code>uint32 num_in_cluster = 4;</code>
     *
     * @return The numInCluster.
     */
    @Override
    public int getNumInCluster() {
        return numInCluster_;
    }

    /**
     * <code>uint32 num_in_cluster = 4;</code>
     *
     * @param value The numInCluster to set.
     */
    private void setNumInCluster(int value) {
        numInCluster_ = value;
    }

    /**
     * <code>uint32 num_in_cluster = 4;</code>
     */
    private void clearNumInCluster() {
        numInCluster_ = 0;
    }

    public static final int NUM_OUT_CLUSTER_FIELD_NUMBER = 5;
    private int numOutCluster_;

    /**
     * <code>uint32 num_out_cluster = 5;</code>
     *
     * @return The numOutCluster.
     */
    @Override
    public int getNumOutCluster() {
        return numOutCluster_;
    }

    /**
     * <code>uint32 num_out_cluster = 5;</code>
     *
     * @param value The numOutCluster to set.
     */
    private void setNumOutCluster(int value) {
        numOutCluster_ = value;
    }

    /**
     * <code>uint32 num_out_cluster = 5;</code>
     */
    private void clearNumOutCluster() {
        numOutCluster_ = 0;
    }

    public static MatchDescriptorRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchDescriptorRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchDescriptorRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchDescriptorRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchDescriptorRequest parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchDescriptorRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchDescriptorRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static MatchDescriptorRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchDescriptorRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchDescriptorRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchDescriptorRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static MatchDescriptorRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MatchDescriptorRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.norrovio.macaroon.MatchDescriptorRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MatchDescriptorRequest, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.norrovio.macaroon.MatchDescriptorRequest)
            MatchDescriptorRequestOrBuilder {
        // Construct using com.norrovio.macaroon.MatchDescriptorRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 nwk_addr = 1;</code>
         *
         * @return The nwkAddr.
         */
        @Override
        public int getNwkAddr() {
            return instance.getNwkAddr();
        }

        /**
         * <code>uint32 nwk_addr = 1;</code>
         *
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
         *
         * @return This builder for chaining.
         */
        public Builder clearNwkAddr() {
            copyOnWrite();
            instance.clearNwkAddr();
            return this;
        }

        /**
         * <code>uint32 profile_id = 2;</code>
         *
         * @return The profileId.
         */
        @Override
        public int getProfileId() {
            return instance.getProfileId();
        }

        /**
         * <code>uint32 profile_id = 2;</code>
         *
         * @param value The profileId to set.
         * @return This builder for chaining.
         */
        public Builder setProfileId(int value) {
            copyOnWrite();
            instance.setProfileId(value);
            return this;
        }

        /**
         * <code>uint32 profile_id = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProfileId() {
            copyOnWrite();
            instance.clearProfileId();
            return this;
        }

        /**
         * <code>repeated uint32 cluster_list = 3;</code>
         *
         * @return A list containing the clusterList.
         */
        @Override
        public List<Integer>
        getClusterListList() {
            return Collections.unmodifiableList(
                    instance.getClusterListList());
        }

        /**
         * <code>repeated uint32 cluster_list = 3;</code>
         *
         * @return The count of clusterList.
         */
        @Override
        public int getClusterListCount() {
            return instance.getClusterListCount();
        }

        /**
         * <code>repeated uint32 cluster_list = 3;</code>
         *
         * @param index The index of the element to return.
         * @return The clusterList at the given index.
         */
        @Override
        public int getClusterList(int index) {
            return instance.getClusterList(index);
        }

        /**
         * <code>repeated uint32 cluster_list = 3;</code>
         *
         * @param index The index to set the value at.
         * @param value The clusterList to set.
         * @return This builder for chaining.
         */
        public Builder setClusterList(
                int index, int value) {
            copyOnWrite();
            instance.setClusterList(index, value);
            return this;
        }

        /**
         * <code>repeated uint32 cluster_list = 3;</code>
         *
         * @param value The clusterList to add.
         * @return This builder for chaining.
         */
        public Builder addClusterList(int value) {
            copyOnWrite();
            instance.addClusterList(value);
            return this;
        }

        /**
         * <code>repeated uint32 cluster_list = 3;</code>
         *
         * @param values The clusterList to add.
         * @return This builder for chaining.
         */
        public Builder addAllClusterList(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            instance.addAllClusterList(values);
            return this;
        }

        /**
         * <code>repeated uint32 cluster_list = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClusterList() {
            copyOnWrite();
            instance.clearClusterList();
            return this;
        }

        /**
         * <code>uint32 num_in_cluster = 4;</code>
         *
         * @return The numInCluster.
         */
        @Override
        public int getNumInCluster() {
            return instance.getNumInCluster();
        }

        /**
         * <code>uint32 num_in_cluster = 4;</code>
         *
         * @param value The numInCluster to set.
         * @return This builder for chaining.
         */
        public Builder setNumInCluster(int value) {
            copyOnWrite();
            instance.setNumInCluster(value);
            return this;
        }

        /**
         * <code>uint32 num_in_cluster = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNumInCluster() {
            copyOnWrite();
            instance.clearNumInCluster();
            return this;
        }

        /**
         * <code>uint32 num_out_cluster = 5;</code>
         *
         * @return The numOutCluster.
         */
        @Override
        public int getNumOutCluster() {
            return instance.getNumOutCluster();
        }

        /**
         * <code>uint32 num_out_cluster = 5;</code>
         *
         * @param value The numOutCluster to set.
         * @return This builder for chaining.
         */
        public Builder setNumOutCluster(int value) {
            copyOnWrite();
            instance.setNumOutCluster(value);
            return this;
        }

        /**
         * <code>uint32 num_out_cluster = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNumOutCluster() {
            copyOnWrite();
            instance.clearNumOutCluster();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.norrovio.macaroon.MatchDescriptorRequest)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MatchDescriptorRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "nwkAddr_",
                        "profileId_",
                        "clusterList_",
                        "numInCluster_",
                        "numOutCluster_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000" +
                                "\u0001\u000b\u0002\u000b\u0003+\u0004\u000b\u0005\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<MatchDescriptorRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchDescriptorRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MatchDescriptorRequest>(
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


    // @@protoc_insertion_point(class_scope:com.norrovio.macaroon.MatchDescriptorRequest)
    private static final MatchDescriptorRequest DEFAULT_INSTANCE;

    static {
        MatchDescriptorRequest defaultInstance = new MatchDescriptorRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                MatchDescriptorRequest.class, defaultInstance);
    }

    public static MatchDescriptorRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MatchDescriptorRequest> PARSER;

    public static com.google.protobuf.Parser<MatchDescriptorRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
