package com.norrovio.macaroon;

import java.util.List;

public  final class ViewSceneResponse extends
        com.google.protobuf.GeneratedMessageLite<
                ViewSceneResponse, ViewSceneResponse.Builder> implements
        ViewSceneResponseOrBuilder {
    private ViewSceneResponse() {
        extFieldSetList_ = emptyProtobufList();
    }
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;
    @Override
    public int getStatus() {
        return status_;
    }
    private void setStatus(int value) {

        status_ = value;
    }
    private void clearStatus() {

        status_ = 0;
    }

    public static final int SCENE_ID_FIELD_NUMBER = 2;
    private int sceneId_;
    @Override
    public int getSceneId() {
        return sceneId_;
    }
    private void setSceneId(int value) {

        sceneId_ = value;
    }
    private void clearSceneId() {

        sceneId_ = 0;
    }

    public static final int GROUP_ID_FIELD_NUMBER = 3;
    private int groupId_;
    @Override
    public int getGroupId() {
        return groupId_;
    }
    private void setGroupId(int value) {

        groupId_ = value;
    }
    private void clearGroupId() {

        groupId_ = 0;
    }

    public static final int TRANSITION_TIME_FIELD_NUMBER = 4;
    private int transitionTime_;
    @Override
    public int getTransitionTime() {
        return transitionTime_;
    }
    private void setTransitionTime(int value) {

        transitionTime_ = value;
    }
    private void clearTransitionTime() {

        transitionTime_ = 0;
    }

    public static final int EXT_FIELD_SET_LIST_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<ViewSceneExtensionFieldSet> extFieldSetList_;
    @Override
    public List<ViewSceneExtensionFieldSet> getExtFieldSetListList() {
        return extFieldSetList_;
    }
    public List<? extends ViewSceneExtensionFieldSetOrBuilder>
    getExtFieldSetListOrBuilderList() {
        return extFieldSetList_;
    }
    @Override
    public int getExtFieldSetListCount() {
        return extFieldSetList_.size();
    }
    @Override
    public ViewSceneExtensionFieldSet getExtFieldSetList(int index) {
        return extFieldSetList_.get(index);
    }
    public ViewSceneExtensionFieldSetOrBuilder getExtFieldSetListOrBuilder(
            int index) {
        return extFieldSetList_.get(index);
    }
    private void ensureExtFieldSetListIsMutable() {
        com.google.protobuf.Internal.ProtobufList<ViewSceneExtensionFieldSet> tmp = extFieldSetList_;
        if (!tmp.isModifiable()) {
            extFieldSetList_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setExtFieldSetList(
            int index, ViewSceneExtensionFieldSet value) {
        value.getClass();
        ensureExtFieldSetListIsMutable();
        extFieldSetList_.set(index, value);
    }
    private void addExtFieldSetList(ViewSceneExtensionFieldSet value) {
        value.getClass();
        ensureExtFieldSetListIsMutable();
        extFieldSetList_.add(value);
    }
    private void addExtFieldSetList(
            int index, ViewSceneExtensionFieldSet value) {
        value.getClass();
        ensureExtFieldSetListIsMutable();
        extFieldSetList_.add(index, value);
    }
    private void addAllExtFieldSetList(
            Iterable<? extends ViewSceneExtensionFieldSet> values) {
        ensureExtFieldSetListIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, extFieldSetList_);
    }
    private void clearExtFieldSetList() {
        extFieldSetList_ = emptyProtobufList();
    }
    private void removeExtFieldSetList(int index) {
        ensureExtFieldSetListIsMutable();
        extFieldSetList_.remove(index);
    }

    public static ViewSceneResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ViewSceneResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ViewSceneResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ViewSceneResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ViewSceneResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ViewSceneResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ViewSceneResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ViewSceneResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ViewSceneResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ViewSceneResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ViewSceneResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ViewSceneResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ViewSceneResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ViewSceneResponse, Builder> implements
            ViewSceneResponseOrBuilder {
        // Construct using com.norrovio.macaroon.ViewSceneResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public int getStatus() {
            return instance.getStatus();
        }
        public Builder setStatus(int value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        @Override
        public int getSceneId() {
            return instance.getSceneId();
        }
        public Builder setSceneId(int value) {
            copyOnWrite();
            instance.setSceneId(value);
            return this;
        }
        public Builder clearSceneId() {
            copyOnWrite();
            instance.clearSceneId();
            return this;
        }

        @Override
        public int getGroupId() {
            return instance.getGroupId();
        }
        public Builder setGroupId(int value) {
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }
        public Builder clearGroupId() {
            copyOnWrite();
            instance.clearGroupId();
            return this;
        }

        @Override
        public int getTransitionTime() {
            return instance.getTransitionTime();
        }
        public Builder setTransitionTime(int value) {
            copyOnWrite();
            instance.setTransitionTime(value);
            return this;
        }
        public Builder clearTransitionTime() {
            copyOnWrite();
            instance.clearTransitionTime();
            return this;
        }

        @Override
        public List<ViewSceneExtensionFieldSet> getExtFieldSetListList() {
            return java.util.Collections.unmodifiableList(
                    instance.getExtFieldSetListList());
        }
        @Override
        public int getExtFieldSetListCount() {
            return instance.getExtFieldSetListCount();
        }
        @Override
        public ViewSceneExtensionFieldSet getExtFieldSetList(int index) {
            return instance.getExtFieldSetList(index);
        }
        public Builder setExtFieldSetList(
                int index, ViewSceneExtensionFieldSet value) {
            copyOnWrite();
            instance.setExtFieldSetList(index, value);
            return this;
        }
        public Builder setExtFieldSetList(
                int index, ViewSceneExtensionFieldSet.Builder builderForValue) {
            copyOnWrite();
            instance.setExtFieldSetList(index, builderForValue.build());
            return this;
        }
        public Builder addExtFieldSetList(ViewSceneExtensionFieldSet value) {
            copyOnWrite();
            instance.addExtFieldSetList(value);
            return this;
        }
        public Builder addExtFieldSetList(
                int index, ViewSceneExtensionFieldSet value) {
            copyOnWrite();
            instance.addExtFieldSetList(index, value);
            return this;
        }
        public Builder addExtFieldSetList(
                ViewSceneExtensionFieldSet.Builder builderForValue) {
            copyOnWrite();
            instance.addExtFieldSetList(builderForValue.build());
            return this;
        }
        public Builder addExtFieldSetList(
                int index, ViewSceneExtensionFieldSet.Builder builderForValue) {
            copyOnWrite();
            instance.addExtFieldSetList(index, builderForValue.build());
            return this;
        }
        public Builder addAllExtFieldSetList(
                Iterable<? extends ViewSceneExtensionFieldSet> values) {
            copyOnWrite();
            instance.addAllExtFieldSetList(values);
            return this;
        }
        public Builder clearExtFieldSetList() {
            copyOnWrite();
            instance.clearExtFieldSetList();
            return this;
        }
        public Builder removeExtFieldSetList(int index) {
            copyOnWrite();
            instance.removeExtFieldSetList(index);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ViewSceneResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "status_",
                        "sceneId_",
                        "groupId_",
                        "transitionTime_",
                        "extFieldSetList_",
                        ViewSceneExtensionFieldSet.class,
                };
                // Encoded field layout consumed by the lite runtime schema
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u000b\u0002" +
                                "\u000b\u0003\u000b\u0004\u000b\u0005\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ViewSceneResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewSceneResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ViewSceneResponse>(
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


    private static final ViewSceneResponse DEFAULT_INSTANCE;
    static {
        ViewSceneResponse defaultInstance = new ViewSceneResponse();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ViewSceneResponse.class, defaultInstance);
    }

    public static ViewSceneResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ViewSceneResponse> PARSER;

    public static com.google.protobuf.Parser<ViewSceneResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
