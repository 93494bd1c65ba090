package com.norrovio.macaroon;

import com.google.protobuf.GeneratedMessageLite;

public final class CancelLoadControlEventMessage extends
        GeneratedMessageLite<
                CancelLoadControlEventMessage, CancelLoadControlEventMessage.Builder> implements
        CancelLoadControlEventMessageOrBuilder {
  private CancelLoadControlEventMessage() {
  }
  public static final int DEST_ADDR_FIELD_NUMBER = 1;
  private int destAddr_;
  /**
   * <code>uint32 dest_addr = 1;</code>
   */
  @java.lang.Override
  public int getDestAddr() {
    return destAddr_;
  }
  /**
   * <code>uint32 dest_addr = 1;</code>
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

  public static final int DEST_ENDPT_ID_FIELD_NUMBER = 2;
  private int destEndptId_;
  /**
   * <code>uint32 dest_endpt_id = 2;</code>
   */
  @java.lang.Override
  public int getDestEndptId() {
    return destEndptId_;
  }
  /**
   * <code>uint32 dest_endpt_id = 2;</code>
   */
  private void setDestEndptId(int value) {
    
    destEndptId_ = value;
  }
  /**
   * <code>uint32 dest_endpt_id = 2;</code>
   */
  private void clearDestEndptId() {
    
    destEndptId_ = 0;
  }

  public static final int DST_ADDR_MODE_FIELD_NUMBER = 3;
  private int dstAddrMode_;
  /**
   * <code>uint32 dst_addr_mode = 3;</code>
   */
  @java.lang.Override
  public int getDstAddrMode() {
    return dstAddrMode_;
  }
  /**
   * <code>uint32 dst_addr_mode = 3;</code>
   */
  private void setDstAddrMode(int value) {
    
    dstAddrMode_ = value;
  }
  /**
   * <code>uint32 dst_addr_mode = 3;</code>
   */
  private void clearDstAddrMode() {
    
    dstAddrMode_ = 0;
  }

  public static CancelLoadControlEventMessage parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CancelLoadControlEventMessage parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelLoadControlEventMessage parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CancelLoadControlEventMessage parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelLoadControlEventMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CancelLoadControlEventMessage parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelLoadControlEventMessage parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CancelLoadControlEventMessage parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancelLoadControlEventMessage parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelLoadControlEventMessage parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancelLoadControlEventMessage parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CancelLoadControlEventMessage parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CancelLoadControlEventMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        CancelLoadControlEventMessage, Builder> implements
      CancelLoadControlEventMessageOrBuilder {
    // Construct using CancelLoadControlEventMessage.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint32 dest_addr = 1;</code>
     */
    @java.lang.Override
    public int getDestAddr() {
      return instance.getDestAddr();
    }
    /**
     * <code>uint32 dest_addr = 1;</code>
     */
    public Builder setDestAddr(int value) {
      copyOnWrite();
      instance.setDestAddr(value);
      return this;
    }
    /**
     * <code>uint32 dest_addr = 1;</code>
     */
    public Builder clearDestAddr() {
      copyOnWrite();
      instance.clearDestAddr();
      return this;
    }

    /**
     * <code>uint32 dest_endpt_id = 2;</code>
     */
    @java.lang.Override
    public int getDestEndptId() {
      return instance.getDestEndptId();
    }
    /**
     * <code>uint32 dest_endpt_id = 2;</code>
     */
    public Builder setDestEndptId(int value) {
      copyOnWrite();
      instance.setDestEndptId(value);
      return this;
    }
    /**
     * <code>uint32 dest_endpt_id = 2;</code>
     */
    public Builder clearDestEndptId() {
      copyOnWrite();
      instance.clearDestEndptId();
      return this;
    }

    /**
     * <code>uint32 dst_addr_mode = 3;</code>
     */
    @java.lang.Override
    public int getDstAddrMode() {
      return instance.getDstAddrMode();
    }
    /**
     * <code>uint32 dst_addr_mode = 3;</code>
     */
    public Builder setDstAddrMode(int value) {
      copyOnWrite();
      instance.setDstAddrMode(value);
      return this;
    }
    /**
     * <code>uint32 dst_addr_mode = 3;</code>
     */
    public Builder clearDstAddrMode() {
      copyOnWrite();
      instance.clearDstAddrMode();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CancelLoadControlEventMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "destAddr_",
            "destEndptId_",
            "dstAddrMode_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u000b" +
              "\u0003\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CancelLoadControlEventMessage> parser = PARSER;
        if (parser == null) {
          synchronized (CancelLoadControlEventMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CancelLoadControlEventMessage>(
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


  private static final CancelLoadControlEventMessage DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new CancelLoadControlEventMessage();
    GeneratedMessageLite.registerDefaultInstance(
      CancelLoadControlEventMessage.class, DEFAULT_INSTANCE);
  }

  public static CancelLoadControlEventMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CancelLoadControlEventMessage> PARSER;

  public static com.google.protobuf.Parser<CancelLoadControlEventMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
