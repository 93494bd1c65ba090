package com.norrovio.macaroon;

public final class bind_table_record extends
        com.google.protobuf.GeneratedMessageLite<
                bind_table_record, bind_table_record.Builder> implements
        bind_table_recordOrBuilder {
  private bind_table_record() {
  }
  public enum DestAddrUnionCase {
    BTR_DEST_ADDR(7),
    BTR_DEST_LONG_ADDR(8),
    DESTADDRUNION_NOT_SET(0);
    private final int value;
    private DestAddrUnionCase(int value) {
      this.value = value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static DestAddrUnionCase valueOf(int value) {
      return forNumber(value);
    }

    public static DestAddrUnionCase forNumber(int value) {
      switch (value) {
        case 7: return BTR_DEST_ADDR;
        case 8: return BTR_DEST_LONG_ADDR;
        case 0: return DESTADDRUNION_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  }

  // Holds either btrDestAddr (case 7) or btrDestLongAddr (case 8).
  private int destAddrUnionCase_ = 0;
  private java.lang.Object destAddrUnion_;
  public DestAddrUnionCase
  getDestAddrUnionCase() {
    return DestAddrUnionCase.forNumber(
        destAddrUnionCase_);
  }

  private void clearDestAddrUnion() {
    destAddrUnionCase_ = 0;
    destAddrUnion_ = null;
  }

  public static final int DONE_FIELD_NUMBER = 1;
  private boolean done_;
  /**
   * bool done = 1;
   * @return The done.
   */
  @java.lang.Override
  public boolean getDone() {
    return done_;
  }
  /**
   * bool done = 1;
   * @param value The done to set.
   */
  private void setDone(boolean value) {

    done_ = value;
  }
  /**
   * bool done = 1;
   */
  private void clearDone() {

    done_ = false;
  }

  public static final int BTR_SRC_LONG_ADDR_FIELD_NUMBER = 2;
  private long btrSrcLongAddr_;
  /**
   * fixed64 btrSrcLongAddr = 2;
   * @return The btrSrcLongAddr.
   */
  @java.lang.Override
  public long getBtrSrcLongAddr() {
    return btrSrcLongAddr_;
  }
  /**
   * fixed64 btrSrcLongAddr = 2;
   * @param value The btrSrcLongAddr to set.
   */
  private void setBtrSrcLongAddr(long value) {

    btrSrcLongAddr_ = value;
  }
  /**
   * fixed64 btrSrcLongAddr = 2;
   */
  private void clearBtrSrcLongAddr() {

    btrSrcLongAddr_ = 0L;
  }

  public static final int BTR_SRC_EP_FIELD_NUMBER = 3;
  private int btrSrcEp_;
  /**
   * uint32 btrSrcEp = 3;
   * @return The btrSrcEp.
   */
  @java.lang.Override
  public int getBtrSrcEp() {
    return btrSrcEp_;
  }
  /**
   * uint32 btrSrcEp = 3;
   * @param value The btrSrcEp to set.
   */
  private void setBtrSrcEp(int value) {

    btrSrcEp_ = value;
  }
  /**
   * uint32 btrSrcEp = 3;
   */
  private void clearBtrSrcEp() {

    btrSrcEp_ = 0;
  }

  public static final int BTR_CLUSTER_ID_FIELD_NUMBER = 4;
  private int btrClusterId_;
  /**
   * uint32 btrClusterId = 4;
   * @return The btrClusterId.
   */
  @java.lang.Override
  public int getBtrClusterId() {
    return btrClusterId_;
  }
  /**
   * uint32 btrClusterId = 4;
   * @param value The btrClusterId to set.
   */
  private void setBtrClusterId(int value) {

    btrClusterId_ = value;
  }
  /**
   * uint32 btrClusterId = 4;
   */
  private void clearBtrClusterId() {

    btrClusterId_ = 0;
  }

  public static final int BTR_DEST_ADDR_MODE_FIELD_NUMBER = 5;
  private int btrDestAddrMode_;
  /**
   * uint32 btrDestAddrMode = 5;
   * @return The btrDestAddrMode.
   */
  @java.lang.Override
  public int getBtrDestAddrMode() {
    return btrDestAddrMode_;
  }
  /**
   * uint32 btrDestAddrMode = 5;
   * @param value The btrDestAddrMode to set.
   */
  private void setBtrDestAddrMode(int value) {

    btrDestAddrMode_ = value;
  }
  /**
   * uint32 btrDestAddrMode = 5;
   */
  private void clearBtrDestAddrMode() {

    btrDestAddrMode_ = 0;
  }

  public static final int BTR_DEST_EP_FIELD_NUMBER = 6;
  private int btrDestEp_;
  /**
   * uint32 btrDestEp = 6;
   * @return The btrDestEp.
   */
  @java.lang.Override
  public int getBtrDestEp() {
    return btrDestEp_;
  }
  /**
   * uint32 btrDestEp = 6;
   * @param value The btrDestEp to set.
   */
  private void setBtrDestEp(int value) {

    btrDestEp_ = value;
  }
  /**
   * uint32 btrDestEp = 6;
   */
  private void clearBtrDestEp() {

    btrDestEp_ = 0;
  }

  public static final int BTR_DEST_ADDR_FIELD_NUMBER = 7;
  /**
   * uint32 btrDestAddr = 7;
   * @return Whether the btrDestAddr field is set.
   */
  @java.lang.Override
  public boolean hasBtrDestAddr() {
    return destAddrUnionCase_ == 7;
  }
  /**
   * uint32 btrDestAddr = 7;
   * @return The btrDestAddr.
   */
  @java.lang.Override
  public int getBtrDestAddr() {
    if (destAddrUnionCase_ == 7) {
      return (java.lang.Integer) destAddrUnion_;
    }
    return 0;
  }
  /**
   * uint32 btrDestAddr = 7;
   * @param value The btrDestAddr to set.
   */
  private void setBtrDestAddr(int value) {
    destAddrUnionCase_ = 7;
    destAddrUnion_ = value;
  }
  /**
   * uint32 btrDestAddr = 7;
   */
  private void clearBtrDestAddr() {
    if (destAddrUnionCase_ == 7) {
      destAddrUnionCase_ = 0;
      destAddrUnion_ = null;
    }
  }

  public static final int BTR_DEST_LONG_ADDR_FIELD_NUMBER = 8;
  /**
   * fixed64 btrDestLongAddr = 8;
   * @return Whether the btrDestLongAddr field is set.
   */
  @java.lang.Override
  public boolean hasBtrDestLongAddr() {
    return destAddrUnionCase_ == 8;
  }
  /**
   * fixed64 btrDestLongAddr = 8;
   * @return The btrDestLongAddr.
   */
  @java.lang.Override
  public long getBtrDestLongAddr() {
    if (destAddrUnionCase_ == 8) {
      return (java.lang.Long) destAddrUnion_;
    }
    return 0L;
  }
  /**
   * fixed64 btrDestLongAddr = 8;
   * @param value The btrDestLongAddr to set.
   */
  private void setBtrDestLongAddr(long value) {
    destAddrUnionCase_ = 8;
    destAddrUnion_ = value;
  }
  /**
   * fixed64 btrDestLongAddr = 8;
   */
  private void clearBtrDestLongAddr() {
    if (destAddrUnionCase_ == 8) {
      destAddrUnionCase_ = 0;
      destAddrUnion_ = null;
    }
  }

  public static com.norrovio.macaroon.bind_table_record parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.norrovio.macaroon.bind_table_record parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.norrovio.macaroon.bind_table_record parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.norrovio.macaroon.bind_table_record parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.norrovio.macaroon.bind_table_record parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.norrovio.macaroon.bind_table_record parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.norrovio.macaroon.bind_table_record parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.norrovio.macaroon.bind_table_record parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.norrovio.macaroon.bind_table_record parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.norrovio.macaroon.bind_table_record parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.norrovio.macaroon.bind_table_record parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.norrovio.macaroon.bind_table_record parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.norrovio.macaroon.bind_table_record prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.norrovio.macaroon.bind_table_record, Builder> implements
      com.norrovio.macaroon.bind_table_recordOrBuilder {
    // Construct using com.norrovio.macaroon.bind_table_record.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public DestAddrUnionCase
        getDestAddrUnionCase() {
      return instance.getDestAddrUnionCase();
    }

    public Builder clearDestAddrUnion() {
      copyOnWrite();
      instance.clearDestAddrUnion();
      return this;
    }


    /**
     * bool done = 1;
     * @return The done.
     */
    @java.lang.Override
    public boolean getDone() {
      return instance.getDone();
    }
    /**
     * bool done = 1;
     * @param value The done to set.
     * @return This builder for chaining.
     */
    public Builder setDone(boolean value) {
      copyOnWrite();
      instance.setDone(value);
      return this;
    }
    /**
     * bool done = 1;
     * @return This builder for chaining.
     */
    public Builder clearDone() {
      copyOnWrite();
      instance.clearDone();
      return this;
    }

    /**
     * fixed64 btrSrcLongAddr = 2;
     * @return The btrSrcLongAddr.
     */
    @java.lang.Override
    public long getBtrSrcLongAddr() {
      return instance.getBtrSrcLongAddr();
    }
    /**
     * fixed64 btrSrcLongAddr = 2;
     * @param value The btrSrcLongAddr to set.
     * @return This builder for chaining.
     */
    public Builder setBtrSrcLongAddr(long value) {
      copyOnWrite();
      instance.setBtrSrcLongAddr(value);
      return this;
    }
    /**
     * fixed64 btrSrcLongAddr = 2;
     * @return This builder for chaining.
     */
    public Builder clearBtrSrcLongAddr() {
      copyOnWrite();
      instance.clearBtrSrcLongAddr();
      return this;
    }

    /**
     * uint32 btrSrcEp = 3;
     * @return The btrSrcEp.
     */
    @java.lang.Override
    public int getBtrSrcEp() {
      return instance.getBtrSrcEp();
    }
    /**
     * uint32 btrSrcEp = 3;
     * @param value The btrSrcEp to set.
     * @return This builder for chaining.
     */
    public Builder setBtrSrcEp(int value) {
      copyOnWrite();
      instance.setBtrSrcEp(value);
      return this;
    }
    /**
     * uint32 btrSrcEp = 3;
     * @return This builder for chaining.
     */
    public Builder clearBtrSrcEp() {
      copyOnWrite();
      instance.clearBtrSrcEp();
      return this;
    }

    /**
     * uint32 btrClusterId = 4;
     * @return The btrClusterId.
     */
    @java.lang.Override
    public int getBtrClusterId() {
      return instance.getBtrClusterId();
    }
    /**
     * uint32 btrClusterId = 4;
     * @param value The btrClusterId to set.
     * @return This builder for chaining.
     */
    public Builder setBtrClusterId(int value) {
      copyOnWrite();
      instance.setBtrClusterId(value);
      return this;
    }
    /**
     * uint32 btrClusterId = 4;
     * @return This builder for chaining.
     */
    public Builder clearBtrClusterId() {
      copyOnWrite();
      instance.clearBtrClusterId();
      return this;
    }

    /**
     * uint32 btrDestAddrMode = 5;
     * @return The btrDestAddrMode.
     */
    @java.lang.Override
    public int getBtrDestAddrMode() {
      return instance.getBtrDestAddrMode();
    }
    /**
     * uint32 btrDestAddrMode = 5;
     * @param value The btrDestAddrMode to set.
     * @return This builder for chaining.
     */
    public Builder setBtrDestAddrMode(int value) {
      copyOnWrite();
      instance.setBtrDestAddrMode(value);
      return this;
    }
    /**
     * uint32 btrDestAddrMode = 5;
     * @return This builder for chaining.
     */
    public Builder clearBtrDestAddrMode() {
      copyOnWrite();
      instance.clearBtrDestAddrMode();
      return this;
    }

    /**
     * uint32 btrDestEp = 6;
     * @return The btrDestEp.
     */
    @java.lang.Override
    public int getBtrDestEp() {
      return instance.getBtrDestEp();
    }
    /**
     * uint32 btrDestEp = 6;
     * @param value The btrDestEp to set.
     * @return This builder for chaining.
     */
    public Builder setBtrDestEp(int value) {
      copyOnWrite();
      instance.setBtrDestEp(value);
      return this;
    }
    /**
     * uint32 btrDestEp = 6;
     * @return This builder for chaining.
     */
    public Builder clearBtrDestEp() {
      copyOnWrite();
      instance.clearBtrDestEp();
      return this;
    }

    /**
     * uint32 btrDestAddr = 7;
     * @return Whether the btrDestAddr field is set.
     */
    @java.lang.Override
    public boolean hasBtrDestAddr() {
      return instance.hasBtrDestAddr();
    }
    /**
     * uint32 btrDestAddr = 7;
     * @return The btrDestAddr.
     */
    @java.lang.Override
    public int getBtrDestAddr() {
      return instance.getBtrDestAddr();
    }
    /**
     * uint32 btrDestAddr = 7;
     * @param value The btrDestAddr to set.
     * @return This builder for chaining.
     */
    public Builder setBtrDestAddr(int value) {
      copyOnWrite();
      instance.setBtrDestAddr(value);
      return this;
    }
    /**
     * uint32 btrDestAddr = 7;
     * @return This builder for chaining.
     */
    public Builder clearBtrDestAddr() {
      copyOnWrite();
      instance.clearBtrDestAddr();
      return this;
    }

    /**
     * fixed64 btrDestLongAddr = 8;
     * @return Whether the btrDestLongAddr field is set.
     */
    @java.lang.Override
    public boolean hasBtrDestLongAddr() {
      return instance.hasBtrDestLongAddr();
    }
    /**
     * fixed64 btrDestLongAddr = 8;
     * @return The btrDestLongAddr.
     */
    @java.lang.Override
    public long getBtrDestLongAddr() {
      return instance.getBtrDestLongAddr();
    }
    /**
     * fixed64 btrDestLongAddr = 8;
     * @param value The btrDestLongAddr to set.
     * @return This builder for chaining.
     */
    public Builder setBtrDestLongAddr(long value) {
      copyOnWrite();
      instance.setBtrDestLongAddr(value);
      return this;
    }
    /**
     * fixed64 btrDestLongAddr = 8;
     * @return This builder for chaining.
     */
    public Builder clearBtrDestLongAddr() {
      copyOnWrite();
      instance.clearBtrDestLongAddr();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.norrovio.macaroon.bind_table_record();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "destAddrUnion_",
            "destAddrUnionCase_",
            "done_",
            "btrSrcLongAddr_",
            "btrSrcEp_",
            "btrClusterId_",
            "btrDestAddrMode_",
            "btrDestEp_",
          };
          java.lang.String info =
              "\u0000\b\u0001\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0007\u0002\u0005\u0003\u000b" +
              "\u0004\u000b\u0005\u000b\u0006\u000b\u0007>\u0000\b8\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.norrovio.macaroon.bind_table_record> parser = PARSER;
        if (parser == null) {
          synchronized (com.norrovio.macaroon.bind_table_record.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.norrovio.macaroon.bind_table_record>(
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


  private static final com.norrovio.macaroon.bind_table_record DEFAULT_INSTANCE;
  static {
    bind_table_record defaultInstance = new bind_table_record();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      bind_table_record.class, defaultInstance);
  }

  public static com.norrovio.macaroon.bind_table_record getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.norrovio.macaroon.bind_table_record> PARSER;

  public static com.google.protobuf.Parser<com.norrovio.macaroon.bind_table_record> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
