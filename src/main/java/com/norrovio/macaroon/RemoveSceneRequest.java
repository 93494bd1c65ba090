package com.norrovio.macaroon;

import com.google.protobuf.GeneratedMessageLite;

public final class RemoveSceneRequest extends
    GeneratedMessageLite<RemoveSceneRequest,
        RemoveSceneRequest.Builder> implements
    RemoveSceneRequestOrBuilder {
  private RemoveSceneRequest() {
  }
  public static final int DEST_ADDR_FIELD_NUMBER = 1;
  private int destAddr_;
  /**
   * <code>uint32 dest_addr = 1;</code>
   * @return The destAddr.
   */
  @java.lang.Override
  public int getDestAddr() {
    return destAddr_;
  }
  /**
   * <code>uint32 dest_addr = 1;</code>
   * @param value The destAddr to set.
   */
  private void setDestAddr(int value) {
    
    destAddr_ = value;
  }
  /**
   * <code>uint32 dest_addr = 1;</code>
   */
  private void clearDestAddr() {
    
    destAddr_ = 0;
  }

  public static final int DST_ADDR_MODE_FIELD_NUMBER = 2;
  private int dstAddrMode_;
  /**
   * <code>uint32 dst_addr_mode = 2;</code>
   * @return The dstAddrMode.
   */
  @java.lang.Override
  public int getDstAddrMode() {
    return dstAddrMode_;
  }
  /**
   * <code>uint32 dst_addr_mode = 2;</code>
   * @param value The dstAddrMode to set.
   */
  private void setDstAddrMode(int value) {
    
    dstAddrMode_ = value;
  }
  /**
   * <code>uint32 dst_addr_mode = 2;</code>
   */
  private void clearDstAddrMode() {
    
    dstAddrMode_ = 0;
  }

  public static final int DEST_ENDPT_ID_FIELD_NUMBER = 3;
  private int destEndptId_;
  /**
   * <code>uint32 dest_endpt_id = 3;</code>
   * @return The destEndptId.
   */
  @java.lang.Override
  public int getDestEndptId() {
    return destEndptId_;
  }
  /**
   * <code>uint32 dest_endpt_id = 3;</code>
   * @param value The destEndptId to set.
   */
  private void setDestEndptId(int value) {
    
    destEndptId_ = value;
  }
  /**
   * <code>uint32 dest_endpt_id = 3;</code>
   */
  private void clearDestEndptId() {
    
    destEndptId_ = 0;
  }

  public static final int PROFILE_ID_FIELD_NUMBER = 4;
  private int profileId_;
  /**
   * <code>uint32 profile_id = 4;</code>
   * @return The profileId.
   */
  @java.lang.Override
  public int getProfileId() {
    return profileId_;
  }
  /**
   * <code>uint32 profile_id = 4;</code>
   * @param value The profileId to set.
   */
  private void setProfileId(int value) {
    
    profileId_ = value;
  }
  /**
   * <code>uint32 profile_id = 4;</code>
   */
  private void clearProfileId() {
    
    profileId_ = 0;
  }

  public static final int GROUP_ID_FIELD_NUMBER = 5;
  private int groupId_;
  /**
   * <code>uint32 group_id = 5;</code>
   * @return The groupId.
   */
  @java.lang.Override
  public int getGroupId() {
    return groupId_;
  }
  /**
   * <code>uint32 group_id = 5;</code>
   * @param value The groupId to set.
   */
  private void setGroupId(int value) {
    
    groupId_ = value;
  }
  /**
   * <code>uint32 group_id = 5;</code>
   */
  private void clearGroupId() {
    
    groupId_ = 0;
  }

  public static final int SCENE_ID_FIELD_NUMBER = 6;
  private int sceneId_;
  /**
   * <code>uint32 scene_id = 6;</code>
   * @return The sceneId.
   */
  @java.lang.Override
  public int getSceneId() {
    return sceneId_;
  }
  /**
   * <code>uint32 scene_id = 6;</code>
   * @param value The sceneId to set.
   */
  private void setSceneId(int value) {
    
    sceneId_ = value;
  }
  /**
   * <code>uint32 scene_id = 6;</code>
   */
  private void clearSceneId() {
    
    sceneId_ = 0;
  }


  public static RemoveSceneRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RemoveSceneRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RemoveSceneRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RemoveSceneRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RemoveSceneRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RemoveSceneRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RemoveSceneRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RemoveSceneRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RemoveSceneRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RemoveSceneRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RemoveSceneRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RemoveSceneRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RemoveSceneRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          RemoveSceneRequest, Builder> implements
      RemoveSceneRequestOrBuilder {
    // Construct using com.norrovio.macaroon.RemoveSceneRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint32 dest_addr = 1;</code>
     * @return The destAddr.
     */
    @java.lang.Override
    public int getDestAddr() {
      return instance.getDestAddr();
    }
    /**
     * <code>uint32 dest_addr = 1;</code>
     * @param value The destAddr to set.
     * @return This builder for chaining.
     */
    public Builder setDestAddr(int value) {
      copyOnWrite();
      instance.setDestAddr(value);
      return this;
    }
    /**
     * <code>uint32 dest_addr = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDestAddr() {
      copyOnWrite();
      instance.clearDestAddr();
      return this;
    }

    /**
     * <code>uint32 dst_addr_mode = 2;</code>
     * @return The dstAddrMode.
     */
    @java.lang.Override
    public int getDstAddrMode() {
      return instance.getDstAddrMode();
    }
    /**
     * <code>uint32 dst_addr_mode = 2;</code>
     * @param value The dstAddrMode to set.
     * @return This builder for chaining.
     */
    public Builder setDstAddrMode(int value) {
      copyOnWrite();
      instance.setDstAddrMode(value);
      return this;
    }
    /**
     * <code>uint32 dst_addr_mode = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDstAddrMode() {
      copyOnWrite();
      instance.clearDstAddrMode();
      return this;
    }

    /**
     * <code>uint32 dest_endpt_id = 3;</code>
     * @return The destEndptId.
     */
    @java.lang.Override
    public int getDestEndptId() {
      return instance.getDestEndptId();
    }
    /**
     * <code>uint32 dest_endpt_id = 3;</code>
     * @param value The destEndptId to set.
     * @return This builder for chaining.
     */
    public Builder setDestEndptId(int value) {
      copyOnWrite();
      instance.setDestEndptId(value);
      return this;
    }
    /**
     * <code>uint32 dest_endpt_id = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDestEndptId() {
      copyOnWrite();
      instance.clearDestEndptId();
      return this;
    }

    /**
     * <code>uint32 profile_id = 4;</code>
     * @return The profileId.
     */
    @java.lang.Override
    public int getProfileId() {
      return instance.getProfileId();
    }
    /**
     * <code>uint32 profile_id = 4;</code>
     * @param value The profileId to set.
     * @return This builder for chaining.
     */
    public Builder setProfileId(int value) {
      copyOnWrite();
      instance.setProfileId(value);
      return this;
    }
    /**
     * <code>uint32 profile_id = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearProfileId() {
      copyOnWrite();
      instance.clearProfileId();
      return this;
    }

    /**
     * <code>uint32 group_id = 5;</code>
     * @return The groupId.
     */
    @java.lang.Override
    public int getGroupId() {
      return instance.getGroupId();
    }
    /**
     * <code>uint32 group_id = 5;</code>
     * @param value The groupId to set.
     * @return This builder for chaining.
     */
    public Builder setGroupId(int value) {
      copyOnWrite();
      instance.setGroupId(value);
      return this;
    }
    /**
     * <code>uint32 group_id = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearGroupId() {
      copyOnWrite();
      instance.clearGroupId();
      return this;
    }

    /**
     * <code>uint32 scene_id = 6;</code>
     * @return The sceneId.
     */
    @java.lang.Override
    public int getSceneId() {
      return instance.getSceneId();
    }
    /**
     * <code>uint32 scene_id = 6;</code>
     * @param value The sceneId to set.
     * @return This builder for chaining.
     */
    public Builder setSceneId(int value) {
      copyOnWrite();
      instance.setSceneId(value);
      return this;
    }
    /**
     * <code>uint32 scene_id = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearSceneId() {
      copyOnWrite();
      instance.clearSceneId();
      return this;
    }

  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RemoveSceneRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "destAddr_",
            "dstAddrMode_",
            "destEndptId_",
            "profileId_",
            "groupId_",
            "sceneId_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002\u000b" +
              "\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<RemoveSceneRequest> parser = PARSER;
        if (parser == null) {
          synchronized (RemoveSceneRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RemoveSceneRequest>(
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


  private static final RemoveSceneRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RemoveSceneRequest();
    GeneratedMessageLite.registerDefaultInstance(
      RemoveSceneRequest.class, DEFAULT_INSTANCE);
  }

  public static RemoveSceneRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RemoveSceneRequest> PARSER;

  public static com.google.protobuf.Parser<RemoveSceneRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
