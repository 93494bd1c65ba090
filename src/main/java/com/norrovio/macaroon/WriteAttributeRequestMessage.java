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

public final class WriteAttributeRequestMessage extends
        GeneratedMessageLite<WriteAttributeRequestMessage, WriteAttributeRequestMessage.Builder> implements
        WriteAttributeRequestMessageOrBuilder {
    public static final int ATTR_COUNT_FIELD_NUMBER = 1;
    private static final WriteAttributeRequestMessage DEFAULT_INSTANCE;
    public static final int DST_ADDR_MODE_FIELD_NUMBER = 11;
    public static final int ENABLE_DEFAULT_RSP_FIELD_NUMBER = 10;
    public static final int ATTR_ID_LIST_FIELD_NUMBER = 2;
    private static volatile Parser<WriteAttributeRequestMessage> PARSER;
    public static final int CLUSTER_ID_FIELD_NUMBER = 7;
    public static final int DEST_SHORT_ADDR_FIELD_NUMBER = 5;
    public static final int MANF_CODE_FIELD_NUMBER = 9;
    public static final int ATTR_TYPE_LIST_FIELD_NUMBER = 3;
    public static final int DEST_ENDPT_ID_FIELD_NUMBER = 6;
    public static final int CMD_DIRECTION_FIELD_NUMBER = 13;
    private int attrIdListMemoizedSerializedSize;
    private int attrTypeListMemoizedSerializedSize;
    private int attrCount_;
    private Internal.IntList attrIdList_;
    private Internal.IntList attrTypeList_;
    public static final int ATTR_VALUE_LIST_FIELD_NUMBER = 4;
    private Internal.ProtobufList<attr_value_container> attrValueList_;
    private int clusterId_;
    private int cmdDirection_;
    private int destEndptId_;
    private int destShortAddr_;
    private int dstAddrMode_;
    private int enableDefaultRsp_;
    private int manfCode_;
    public static final int MANF_SPECIFIC_FIELD_NUMBER = 8;
    private int manfSpecific_;
    public static final int PROFILE_ID_FIELD_NUMBER = 12;
    private int profileId_;

    private WriteAttributeRequestMessage() {
        this.attrIdListMemoizedSerializedSize = -1;
        this.attrTypeListMemoizedSerializedSize = -1;
        this.attrIdList_ = GeneratedMessageLite.emptyIntList();
        this.attrTypeList_ = GeneratedMessageLite.emptyIntList();
        this.attrValueList_ = GeneratedMessageLite.emptyProtobufList();
    }

    public int getAttrCount() {
        return this.attrCount_;
    }

    private void setAttrCount(int value) {
        this.attrCount_ = value;
    }

    private void clearAttrCount() {
        this.attrCount_ = 0;
    }

    public List<Integer> getAttrIdListList() {
        return this.attrIdList_;
    }

    public int getAttrIdListCount() {
        return this.attrIdList_.size();
    }

    public int getAttrIdList(int index) {
        return this.attrIdList_.getInt(index);
    }

    private void ensureAttrIdListIsMutable() {
        Internal.IntList tmp = this.attrIdList_;
        if (!tmp.isModifiable()) {
            this.attrIdList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAttrIdList(int index, int value) {
        ensureAttrIdListIsMutable();
        this.attrIdList_.setInt(index, value);
    }

    private void addAttrIdList(int value) {
        ensureAttrIdListIsMutable();
        this.attrIdList_.addInt(value);
    }

    private void addAllAttrIdList(Iterable<? extends Integer> values) {
        ensureAttrIdListIsMutable();
        AbstractMessageLite.addAll(values, this.attrIdList_);
    }

    private void clearAttrIdList() {
        this.attrIdList_ = GeneratedMessageLite.emptyIntList();
    }

    public List<Integer> getAttrTypeListList() {
        return this.attrTypeList_;
    }

    public int getAttrTypeListCount() {
        return this.attrTypeList_.size();
    }

    public int getAttrTypeList(int index) {
        return this.attrTypeList_.getInt(index);
    }

    private void ensureAttrTypeListIsMutable() {
        Internal.IntList tmp = this.attrTypeList_;
        if (!tmp.isModifiable()) {
            this.attrTypeList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAttrTypeList(int index, int value) {
        ensureAttrTypeListIsMutable();
        this.attrTypeList_.setInt(index, value);
    }

    private void addAttrTypeList(int value) {
        ensureAttrTypeListIsMutable();
        this.attrTypeList_.addInt(value);
    }

    private void addAllAttrTypeList(Iterable<? extends Integer> values) {
        ensureAttrTypeListIsMutable();
        AbstractMessageLite.addAll(values, this.attrTypeList_);
    }

    private void clearAttrTypeList() {
        this.attrTypeList_ = GeneratedMessageLite.emptyIntList();
    }

    public List<attr_value_container> getAttrValueListList() {
        return this.attrValueList_;
    }

    public List<? extends attr_value_containerOrBuilder> getAttrValueListOrBuilderList() {
        return this.attrValueList_;
    }

    public int getAttrValueListCount() {
        return this.attrValueList_.size();
    }

    public attr_value_container getAttrValueList(int index) {
        return this.attrValueList_.get(index);
    }

    public attr_value_containerOrBuilder getAttrValueListOrBuilder(int index) {
        return this.attrValueList_.get(index);
    }

    private void ensureAttrValueListIsMutable() {
        Internal.ProtobufList<attr_value_container> tmp = this.attrValueList_;
        if (!tmp.isModifiable()) {
            this.attrValueList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAttrValueList(int index, attr_value_container value) {
        if (value != null) {
            ensureAttrValueListIsMutable();
            this.attrValueList_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAttrValueList(attr_value_container value) {
        if (value != null) {
            ensureAttrValueListIsMutable();
            this.attrValueList_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAttrValueList(int index, attr_value_container value) {
        if (value != null) {
            ensureAttrValueListIsMutable();
            this.attrValueList_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllAttrValueList(Iterable<? extends attr_value_container> values) {
        ensureAttrValueListIsMutable();
        AbstractMessageLite.addAll(values, this.attrValueList_);
    }

    private void clearAttrValueList() {
        this.attrValueList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeAttrValueList(int index) {
        ensureAttrValueListIsMutable();
        this.attrValueList_.remove(index);
    }

    public int getDestShortAddr() {
        return this.destShortAddr_;
    }

    private void setDestShortAddr(int value) {
        this.destShortAddr_ = value;
    }

    private void clearDestShortAddr() {
        this.destShortAddr_ = 0;
    }

    public int getDestEndptId() {
        return this.destEndptId_;
    }

    private void setDestEndptId(int value) {
        this.destEndptId_ = value;
    }

    private void clearDestEndptId() {
        this.destEndptId_ = 0;
    }

    public int getClusterId() {
        return this.clusterId_;
    }

    private void setClusterId(int value) {
        this.clusterId_ = value;
    }

    private void clearClusterId() {
        this.clusterId_ = 0;
    }

    public int getManfSpecific() {
        return this.manfSpecific_;
    }

    private void setManfSpecific(int value) {
        this.manfSpecific_ = value;
    }

    private void clearManfSpecific() {
        this.manfSpecific_ = 0;
    }

    public int getManfCode() {
        return this.manfCode_;
    }

    private void setManfCode(int value) {
        this.manfCode_ = value;
    }

    private void clearManfCode() {
        this.manfCode_ = 0;
    }

    public int getEnableDefaultRsp() {
        return this.enableDefaultRsp_;
    }

    private void setEnableDefaultRsp(int value) {
        this.enableDefaultRsp_ = value;
    }

    private void clearEnableDefaultRsp() {
        this.enableDefaultRsp_ = 0;
    }

    public int getDstAddrMode() {
        return this.dstAddrMode_;
    }

    private void setDstAddrMode(int value) {
        this.dstAddrMode_ = value;
    }

    private void clearDstAddrMode() {
        this.dstAddrMode_ = 0;
    }

    public int getProfileId() {
        return this.profileId_;
    }

    private void setProfileId(int value) {
        this.profileId_ = value;
    }

    private void clearProfileId() {
        this.profileId_ = 0;
    }

    public int getCmdDirection() {
        return this.cmdDirection_;
    }

    private void setCmdDirection(int value) {
        this.cmdDirection_ = value;
    }

    private void clearCmdDirection() {
        this.cmdDirection_ = 0;
    }

    public static WriteAttributeRequestMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (WriteAttributeRequestMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WriteAttributeRequestMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (WriteAttributeRequestMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static WriteAttributeRequestMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (WriteAttributeRequestMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WriteAttributeRequestMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (WriteAttributeRequestMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static WriteAttributeRequestMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (WriteAttributeRequestMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WriteAttributeRequestMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (WriteAttributeRequestMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static WriteAttributeRequestMessage parseFrom(InputStream input) throws IOException {
        return (WriteAttributeRequestMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static WriteAttributeRequestMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (WriteAttributeRequestMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static WriteAttributeRequestMessage parseDelimitedFrom(InputStream input) throws IOException {
        return (WriteAttributeRequestMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static WriteAttributeRequestMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (WriteAttributeRequestMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static WriteAttributeRequestMessage parseFrom(CodedInputStream input) throws IOException {
        return (WriteAttributeRequestMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static WriteAttributeRequestMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (WriteAttributeRequestMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(WriteAttributeRequestMessage prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        GeneratedMessageLite.MethodToInvoke methodToInvoke = method;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new WriteAttributeRequestMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"attrCount_", "attrIdList_", "attrTypeList_", "attrValueList_", attr_value_container.class, "destShortAddr_", "destEndptId_", "clusterId_", "manfSpecific_", "manfCode_", "enableDefaultRsp_", "dstAddrMode_", "profileId_", "cmdDirection_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0003\u0000\u0001\u000b\u0002+\u0003+\u0004\u001b\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t\u000b\n\u000b\u000b\u000b\f\u000b\r\u000b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<WriteAttributeRequestMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (WriteAttributeRequestMessage.class) {
                        Parser<WriteAttributeRequestMessage> parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            Parser<WriteAttributeRequestMessage> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        WriteAttributeRequestMessage defaultInstance = new WriteAttributeRequestMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(WriteAttributeRequestMessage.class, defaultInstance);
    }

    public static WriteAttributeRequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<WriteAttributeRequestMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<WriteAttributeRequestMessage, Builder> implements WriteAttributeRequestMessageOrBuilder {
        private Builder() {
            super(WriteAttributeRequestMessage.DEFAULT_INSTANCE);
        }

        public int getAttrCount() {
            return ((WriteAttributeRequestMessage) this.instance).getAttrCount();
        }

        public Builder setAttrCount(int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setAttrCount(value);
            return this;
        }

        public Builder clearAttrCount() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearAttrCount();
            return this;
        }

        public List<Integer> getAttrIdListList() {
            return Collections.unmodifiableList(((WriteAttributeRequestMessage) this.instance).getAttrIdListList());
        }

        public int getAttrIdListCount() {
            return ((WriteAttributeRequestMessage) this.instance).getAttrIdListCount();
        }

        public int getAttrIdList(int index) {
            return ((WriteAttributeRequestMessage) this.instance).getAttrIdList(index);
        }

        public Builder setAttrIdList(int index, int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setAttrIdList(index, value);
            return this;
        }

        public Builder addAttrIdList(int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).addAttrIdList(value);
            return this;
        }

        public Builder addAllAttrIdList(Iterable<? extends Integer> values) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).addAllAttrIdList(values);
            return this;
        }

        public Builder clearAttrIdList() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearAttrIdList();
            return this;
        }

        public List<Integer> getAttrTypeListList() {
            return Collections.unmodifiableList(((WriteAttributeRequestMessage) this.instance).getAttrTypeListList());
        }

        public int getAttrTypeListCount() {
            return ((WriteAttributeRequestMessage) this.instance).getAttrTypeListCount();
        }

        public int getAttrTypeList(int index) {
            return ((WriteAttributeRequestMessage) this.instance).getAttrTypeList(index);
        }

        public Builder setAttrTypeList(int index, int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setAttrTypeList(index, value);
            return this;
        }

        public Builder addAttrTypeList(int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).addAttrTypeList(value);
            return this;
        }

        public Builder addAllAttrTypeList(Iterable<? extends Integer> values) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).addAllAttrTypeList(values);
            return this;
        }

        public Builder clearAttrTypeList() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearAttrTypeList();
            return this;
        }

        public List<attr_value_container> getAttrValueListList() {
            return Collections.unmodifiableList(((WriteAttributeRequestMessage) this.instance).getAttrValueListList());
        }

        public int getAttrValueListCount() {
            return ((WriteAttributeRequestMessage) this.instance).getAttrValueListCount();
        }

        public attr_value_container getAttrValueList(int index) {
            return ((WriteAttributeRequestMessage) this.instance).getAttrValueList(index);
        }

        public Builder setAttrValueList(int index, attr_value_container value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setAttrValueList(index, value);
            return this;
        }

        public Builder setAttrValueList(int index, attr_value_container.Builder builderForValue) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setAttrValueList(index, (attr_value_container) builderForValue.build());
            return this;
        }

        public Builder addAttrValueList(attr_value_container value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).addAttrValueList(value);
            return this;
        }

        public Builder addAttrValueList(int index, attr_value_container value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).addAttrValueList(index, value);
            return this;
        }

        public Builder addAttrValueList(attr_value_container.Builder builderForValue) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).addAttrValueList((attr_value_container) builderForValue.build());
            return this;
        }

        public Builder addAttrValueList(int index, attr_value_container.Builder builderForValue) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).addAttrValueList(index, (attr_value_container) builderForValue.build());
            return this;
        }

        public Builder addAllAttrValueList(Iterable<? extends attr_value_container> values) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).addAllAttrValueList(values);
            return this;
        }

        public Builder clearAttrValueList() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearAttrValueList();
            return this;
        }

        public Builder removeAttrValueList(int index) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).removeAttrValueList(index);
            return this;
        }

        public int getDestShortAddr() {
            return ((WriteAttributeRequestMessage) this.instance).getDestShortAddr();
        }

        public Builder setDestShortAddr(int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setDestShortAddr(value);
            return this;
        }

        public Builder clearDestShortAddr() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearDestShortAddr();
            return this;
        }

        public int getDestEndptId() {
            return ((WriteAttributeRequestMessage) this.instance).getDestEndptId();
        }

        public Builder setDestEndptId(int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setDestEndptId(value);
            return this;
        }

        public Builder clearDestEndptId() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearDestEndptId();
            return this;
        }

        public int getClusterId() {
            return ((WriteAttributeRequestMessage) this.instance).getClusterId();
        }

        public Builder setClusterId(int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setClusterId(value);
            return this;
        }

        public Builder clearClusterId() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearClusterId();
            return this;
        }

        public int getManfSpecific() {
            return ((WriteAttributeRequestMessage) this.instance).getManfSpecific();
        }

        public Builder setManfSpecific(int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setManfSpecific(value);
            return this;
        }

        public Builder clearManfSpecific() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearManfSpecific();
            return this;
        }

        public int getManfCode() {
            return ((WriteAttributeRequestMessage) this.instance).getManfCode();
        }

        public Builder setManfCode(int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setManfCode(value);
            return this;
        }

        public Builder clearManfCode() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearManfCode();
            return this;
        }

        public int getEnableDefaultRsp() {
            return ((WriteAttributeRequestMessage) this.instance).getEnableDefaultRsp();
        }

        public Builder setEnableDefaultRsp(int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setEnableDefaultRsp(value);
            return this;
        }

        public Builder clearEnableDefaultRsp() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearEnableDefaultRsp();
            return this;
        }

        public int getDstAddrMode() {
            return ((WriteAttributeRequestMessage) this.instance).getDstAddrMode();
        }

        public Builder setDstAddrMode(int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setDstAddrMode(value);
            return this;
        }

        public Builder clearDstAddrMode() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearDstAddrMode();
            return this;
        }

        public int getProfileId() {
            return ((WriteAttributeRequestMessage) this.instance).getProfileId();
        }

        public Builder setProfileId(int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setProfileId(value);
            return this;
        }

        public Builder clearProfileId() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearProfileId();
            return this;
        }

        public int getCmdDirection() {
            return ((WriteAttributeRequestMessage) this.instance).getCmdDirection();
        }

        public Builder setCmdDirection(int value) {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).setCmdDirection(value);
            return this;
        }

        public Builder clearCmdDirection() {
            copyOnWrite();
            ((WriteAttributeRequestMessage) this.instance).clearCmdDirection();
            return this;
        }
    }
}
