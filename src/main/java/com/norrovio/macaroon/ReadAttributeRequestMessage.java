package com.norrovio.macaroon;

/**
 * Request to read one or more attributes from a remote device.
 */
public final class ReadAttributeRequestMessage extends
    com.google.protobuf.GeneratedMessageLite<
        ReadAttributeRequestMessage, ReadAttributeRequestMessage.Builder> implements
    ReadAttributeRequestMessageOrBuilder {
  private ReadAttributeRequestMessage() {
    attrIdList_ = emptyIntList();
  }
  public static final int ATTR_COUNT_FIELD_NUMBER = 1;
  private int attrCount_;
  /**
   * <pre>
   * How many attributes given in the list
   * </pre>
   *
   * <code>uint32 attrCount = 1;</code>
   * @return The attrCount.
   */
  @java.lang.Override
  public int getAttrCount() {
    return attrCount_;
  }
  /**
   * <pre>
   * How many attributes given in the list
   * </pre>
   *
   * <code>uint32 attrCount = 1;</code>
   * @param value The attrCount to set.
   */
  private void setAttrCount(int value) {
    
    attrCount_ = value;
  }
  /**
   * <pre>
   * How many attributes given in the list
   * </pre>
   *
   * <code>uint32 attrCount = 1;</code>
   */
  private void clearAttrCount() {
    
    attrCount_ = 0;
  }

  public static final int ATTR_ID_LIST_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.IntList attrIdList_;
  /**
   * <pre>
   * The attributes to read
   * </pre>
   *
   * <code>repeated uint32 attrIdList = 2;</code>
   * @return A list containing the attrIdList.
   */
  @java.lang.Override
  public java.util.List<java.lang.Integer>
      getAttrIdListList() {
    return attrIdList_;
  }
  /**
   * <pre>
   * The attributes to read
   * </pre>
   *
   * <code>repeated uint32 attrIdList = 2;</code>
   * @return The count of attrIdList.
   */
  @java.lang.Override
  public int getAttrIdListCount() {
    return attrIdList_.size();
  }
  /**
   * <pre>
   * The attributes to read
   * </pre>
   *
   * <code>repeated uint32 attrIdList = 2;</code>
   * @param index The index of the element to return.
   * @return The attrIdList at the given index.
   */
  @java.lang.Override
  public int getAttrIdList(int index) {
    return attrIdList_.getInt(index);
  }
  private int attrIdListMemoizedSerializedSize = -1;
  private void ensureAttrIdListIsMutable() {
    com.google.protobuf.Internal.IntList tmp = attrIdList_;
    if (!tmp.isModifiable()) {
      attrIdList_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * The attributes to read
   * </pre>
   *
   * <code>repeated uint32 attrIdList = 2;</code>
   * @param index The index to set the value at.
   * @param value The attrIdList to set.
   */
  private void setAttrIdList(
      int index, int value) {
    ensureAttrIdListIsMutable();
    attrIdList_.setInt(index, value);
  }
  /**
   * <pre>
   * The attributes to read
   * </pre>
   *
   * <code>repeated uint32 attrIdList = 2;</code>
   * @param value The attrIdList to add.
   */
  private void addAttrIdList(int value) {
    ensureAttrIdListIsMutable();
    attrIdList_.addInt(value);
  }
  /**
   * <pre>
   * The attributes to read
   * </pre>
   *
   * <code>repeated uint32 attrIdList = 2;</code>
   * @param values The attrIdList to add.
   */
  private void addAllAttrIdList(
      java.lang.Iterable<? extends java.lang.Integer> values) {
    ensureAttrIdListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, attrIdList_);
  }
  /**
   * <pre>
   * The attributes to read
   * </pre>
   *
   * <code>repeated uint32 attrIdList = 2;</code>
   */
  private void clearAttrIdList() {
    attrIdList_ = emptyIntList();
  }

  public static final int DEST_SHORT_ADDR_FIELD_NUMBER = 3;
  private int destShortAddr_;
  /**
   * <pre>
   * Destination address
   * </pre>
   *
   * <code>uint32 destShortAddr = 3;</code>
   * @return The destShortAddr.
   */
  @java.lang.Override
  public int getDestShortAddr() {
    return destShortAddr_;
  }
  /**
   * <pre>
   * Destination address
   * </pre>
   *
   * <code>uint32 destShortAddr = 3;</code>
   * @param value The destShortAddr to set.
   */
  private void setDestShortAddr(int value) {
    
    destShortAddr_ = value;
  }
  /**
   * <pre>
   * Destination address
   * </pre>
   *
   * <code>uint32 destShortAddr = 3;</code>
   */
  private void clearDestShortAddr() {
    
    destShortAddr_ = 0;
  }

  public static final int DEST_ENDPT_ID_FIELD_NUMBER = 4;
  private int destEndptId_;
  /**
   * <pre>
   * Destination Endpoint ID
   * </pre>
   *
   * <code>uint32 destEndptId = 4;</code>
   * @return The destEndptId.
   */
  @java.lang.Override
  public int getDestEndptId() {
    return destEndptId_;
  }
  /**
   * <pre>
   * Destination Endpoint ID
   * </pre>
   *
   * <code>uint32 destEndptId = 4;</code>
   * @param value The destEndptId to set.
   */
  private void setDestEndptId(int value) {
    
    destEndptId_ = value;
  }
  /**
   * <pre>
   * Destination Endpoint ID
   * </pre>
   *
   * <code>uint32 destEndptId = 4;</code>
   */
  private void clearDestEndptId() {
    
    destEndptId_ = 0;
  }

  public static final int CLUSTER_ID_FIELD_NUMBER = 5;
  private int clusterId_;
  /**
   * <pre>
   * Destination Cluster ID
   * </pre>
   *
   * <code>uint32 clusterId = 5;</code>
   * @return The clusterId.
   */
  @java.lang.Override
  public int getClusterId() {
    return clusterId_;
  }
  /**
   * <pre>
   * Destination Cluster ID
   * </pre>
   *
   * <code>uint32 clusterId = 5;</code>
   * @param value The clusterId to set.
   */
  private void setClusterId(int value) {
    
    clusterId_ = value;
  }
  /**
   * <pre>
   * Destination Cluster ID
   * </pre>
   *
   * <code>uint32 clusterId = 5;</code>
   */
  private void clearClusterId() {
    
    clusterId_ = 0;
  }

  public static final int MANF_SPECIFIC_FIELD_NUMBER = 6;
  private int manfSpecific_;
  /**
   * <pre>
   * Manufacturer specific ID
   * </pre>
   *
   * <code>uint32 manfSpecific = 6;</code>
   * @return The manfSpecific.
   */
  @java.lang.Override
  public int getManfSpecific() {
    return manfSpecific_;
  }
  /**
   * <pre>
   * Manufacturer specific ID
   * </pre>
   *
   * <code>uint32 manfSpecific = 6;</code>
   * @param value The manfSpecific to set.
   */
  private void setManfSpecific(int value) {
    
    manfSpecific_ = value;
  }
  /**
   * <pre>
   * Manufacturer specific ID
   * </pre>
   *
   * <code>uint32 manfSpecific = 6;</code>
   */
  private void clearManfSpecific() {
    
    manfSpecific_ = 0;
  }

  public static final int MANF_CODE_FIELD_NUMBER = 7;
  private int manfCode_;
  /**
   * <pre>
   * Manufacturer code of the device
   * </pre>
   *
   * <code>uint32 manfCode = 7;</code>
   * @return The manfCode.
   */
  @java.lang.Override
  public int getManfCode() {
    return manfCode_;
  }
  /**
   * <pre>
   * Manufacturer code of the device
   * </pre>
   *
   * <code>uint32 manfCode = 7;</code>
   * @param value The manfCode to set.
   */
  private void setManfCode(int value) {
    
    manfCode_ = value;
  }
  /**
   * <pre>
   * Manufacturer code of the device
   * </pre>
   *
   * <code>uint32 manfCode = 7;</code>
   */
  private void clearManfCode() {
    
    manfCode_ = 0;
  }

  public static final int ENABLE_DEFAULT_RSP_FIELD_NUMBER = 8;
  private int enableDefaultRsp_;
  /**
   * <pre>
   * Whether a default response is requested
   * </pre>
   *
   * <code>uint32 enableDefaultRsp = 8;</code>
   * @return The enableDefaultRsp.
   */
  @java.lang.Override
  public int getEnableDefaultRsp() {
    return enableDefaultRsp_;
  }
  /**
   * <pre>
   * Whether a default response is requested
   * </pre>
   *
   * <code>uint32 enableDefaultRsp = 8;</code>
   * @param value The enableDefaultRsp to set.
   */
  private void setEnableDefaultRsp(int value) {
    
    enableDefaultRsp_ = value;
  }
  /**
   * <pre>
   * Whether a default response is requested
   * </pre>
   *
   * <code>uint32 enableDefaultRsp = 8;</code>
   */
  private void clearEnableDefaultRsp() {
    
    enableDefaultRsp_ = 0;
  }

  public static final int DST_ADDR_MODE_FIELD_NUMBER = 9;
  private int dstAddrMode_;
  /**
   * <pre>
   * How is the address of the destination assigned
   * </pre>
   *
   * <code>uint32 dstAddrMode = 9;</code>
   * @return The dstAddrMode.
   */
  @java.lang.Override
  public int getDstAddrMode() {
    return dstAddrMode_;
  }
  /**
   * <pre>
   * How is the address of the destination assigned
   * </pre>
   *
   * <code>uint32 dstAddrMode = 9;</code>
   * @param value The dstAddrMode to set.
   */
  private void setDstAddrMode(int value) {
    
    dstAddrMode_ = value;
  }
  /**
   * <pre>
   * How is the address of the destination assigned
   * </pre>
   *
   * <code>uint32 dstAddrMode = 9;</code>
   */
  private void clearDstAddrMode() {
    
    dstAddrMode_ = 0;
  }

  public static final int PROFILE_ID_FIELD_NUMBER = 10;
  private int profileId_;
  /**
   * <pre>
   * Profile ID of the device
   * </pre>
   *
   * <code>uint32 profileId = 10;</code>
   * @return The profileId.
   */
  @java.lang.Override
  public int getProfileId() {
    return profileId_;
  }
  /**
   * <pre>
   * Profile ID of the device
   * </pre>
   *
   * <code>uint32 profileId = 10;</code>
   * @param value The profileId to set.
   */
  private void setProfileId(int value) {
    
    profileId_ = value;
  }
  /**
   * <pre>
   * Profile ID of the device
   * </pre>
   *
   * <code>uint32 profileId = 10;</code>
   */
  private void clearProfileId() {
    
    profileId_ = 0;
  }

  public static final int CMD_DIRECTION_FIELD_NUMBER = 11;
  private int cmdDirection_;
  /**
   * <pre>
   * The direction of the message
   * </pre>
   *
   * <code>uint32 cmdDirection = 11;</code>
   * @return The cmdDirection.
   */
  @java.lang.Override
  public int getCmdDirection() {
    return cmdDirection_;
  }
  /**
   * <pre>
   * The direction of the message
   * </pre>
   *
   * <code>uint32 cmdDirection = 11;</code>
   * @param value The cmdDirection to set.
   */
  private void setCmdDirection(int value) {
    
    cmdDirection_ = value;
  }
  /**
   * <pre>
   * The direction of the message
   * </pre>
   *
   * <code>uint32 cmdDirection = 11;</code>
   */
  private void clearCmdDirection() {
    
    cmdDirection_ = 0;
  }

  public static ReadAttributeRequestMessage parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ReadAttributeRequestMessage parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReadAttributeRequestMessage parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ReadAttributeRequestMessage parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReadAttributeRequestMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ReadAttributeRequestMessage parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReadAttributeRequestMessage parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ReadAttributeRequestMessage parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ReadAttributeRequestMessage parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ReadAttributeRequestMessage parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ReadAttributeRequestMessage parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ReadAttributeRequestMessage parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ReadAttributeRequestMessage prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Builder for {@code ReadAttributeRequestMessage}.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ReadAttributeRequestMessage, Builder> implements
      ReadAttributeRequestMessageOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * How many attributes given in the list
     * </pre>
     *
     * <code>uint32 attrCount = 1;</code>
     * @return The attrCount.
     */
    @java.lang.Override
    public int getAttrCount() {
      return instance.getAttrCount();
    }
    /**
     * <pre>
     * How many attributes given in the list
     * </pre>
     *
     * <code>uint32 attrCount = 1;</code>
     * @param value The attrCount to set.
     * @return This builder for chaining.
     */
    public Builder setAttrCount(int value) {
      copyOnWrite();
      instance.setAttrCount(value);
      return this;
    }
    /**
     * <pre>
     * How many attributes given in the list
     * </pre>
     *
     * <code>uint32 attrCount = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearAttrCount() {
      copyOnWrite();
      instance.clearAttrCount();
      return this;
    }

    /**
     * <pre>
     * The attributes to read
     * </pre>
     *
     * <code>repeated uint32 attrIdList = 2;</code>
     * @return A list containing the attrIdList.
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
        getAttrIdListList() {
      return java.util.Collections.unmodifiableList(
          instance.getAttrIdListList());
    }
    /**
     * <pre>
     * The attributes to read
     * </pre>
     *
     * <code>repeated uint32 attrIdList = 2;</code>
     * @return The count of attrIdList.
     */
    @java.lang.Override
    public int getAttrIdListCount() {
      return instance.getAttrIdListCount();
    }
    /**
     * <pre>
     * The attributes to read
     * </pre>
     *
     * <code>repeated uint32 attrIdList = 2;</code>
     * @param index The index of the element to return.
     * @return The attrIdList at the given index.
     */
    @java.lang.Override
    public int getAttrIdList(int index) {
      return instance.getAttrIdList(index);
    }
    /**
     * <pre>
     * The attributes to read
     * </pre>
     *
     * <code>repeated uint32 attrIdList = 2;</code>
     * @param index The index to set the value at.
     * @param value The attrIdList to set.
     * @return This builder for chaining.
     */
    public Builder setAttrIdList(
        int index, int value) {
      copyOnWrite();
      instance.setAttrIdList(index, value);
      return this;
    }
    /**
     * <pre>
     * The attributes to read
     * </pre>
     *
     * <code>repeated uint32 attrIdList = 2;</code>
     * @param value The attrIdList to add.
     * @return This builder for chaining.
     */
    public Builder addAttrIdList(int value) {
      copyOnWrite();
      instance.addAttrIdList(value);
      return this;
    }
    /**
     * <pre>
     * The attributes to read
     * </pre>
     *
     * <code>repeated uint32 attrIdList = 2;</code>
     * @param values The attrIdList to add.
     * @return This builder for chaining.
     */
    public Builder addAllAttrIdList(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      copyOnWrite();
      instance.addAllAttrIdList(values);
      return this;
    }
    /**
     * <pre>
     * The attributes to read
     * </pre>
     *
     * <code>repeated uint32 attrIdList = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAttrIdList() {
      copyOnWrite();
      instance.clearAttrIdList();
      return this;
    }

    /**
     * <pre>
     * Destination address
     * </pre>
     *
     * <code>uint32 destShortAddr = 3;</code>
     * @return The destShortAddr.
     */
    @java.lang.Override
    public int getDestShortAddr() {
      return instance.getDestShortAddr();
    }
    /**
     * <pre>
     * Destination address
     * </pre>
     *
     * <code>uint32 destShortAddr = 3;</code>
     * @param value The destShortAddr to set.
     * @return This builder for chaining.
     */
    public Builder setDestShortAddr(int value) {
      copyOnWrite();
      instance.setDestShortAddr(value);
      return this;
    }
    /**
     * <pre>
     * Destination address
     * </pre>
     *
     * <code>uint32 destShortAddr = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDestShortAddr() {
      copyOnWrite();
      instance.clearDestShortAddr();
      return this;
    }

    /**
     * <pre>
     * Destination Endpoint ID
     * </pre>
     *
     * <code>uint32 destEndptId = 4;</code>
     * @return The destEndptId.
     */
    @java.lang.Override
    public int getDestEndptId() {
      return instance.getDestEndptId();
    }
    /**
     * <pre>
     * Destination Endpoint ID
     * </pre>
     *
     * <code>uint32 destEndptId = 4;</code>
     * @param value The destEndptId to set.
     * @return This builder for chaining.
     */
    public Builder setDestEndptId(int value) {
      copyOnWrite();
      instance.setDestEndptId(value);
      return this;
    }
    /**
     * <pre>
     * Destination Endpoint ID
     * </pre>
     *
     * <code>uint32 destEndptId = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDestEndptId() {
      copyOnWrite();
      instance.clearDestEndptId();
      return this;
    }

    /**
     * <pre>
     * Destination Cluster ID
     * </pre>
     *
     * <code>uint32 clusterId = 5;</code>
     * @return The clusterId.
     */
    @java.lang.Override
    public int getClusterId() {
      return instance.getClusterId();
    }
    /**
     * <pre>
     * Destination Cluster ID
     * </pre>
     *
     * <code>uint32 clusterId = 5;</code>
     * @param value The clusterId to set.
     * @return This builder for chaining.
     */
    public Builder setClusterId(int value) {
      copyOnWrite();
      instance.setClusterId(value);
      return this;
    }
    /**
     * <pre>
     * Destination Cluster ID
     * </pre>
     *
     * <code>uint32 clusterId = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearClusterId() {
      copyOnWrite();
      instance.clearClusterId();
      return this;
    }

    /**
     * <pre>
     * Manufacturer specific ID
     * </pre>
     *
     * <code>uint32 manfSpecific = 6;</code>
     * @return The manfSpecific.
     */
    @java.lang.Override
    public int getManfSpecific() {
      return instance.getManfSpecific();
    }
    /**
     * <pre>
     * Manufacturer specific ID
     * </pre>
     *
     * <code>uint32 manfSpecific = 6;</code>
     * @param value The manfSpecific to set.
     * @return This builder for chaining.
     */
    public Builder setManfSpecific(int value) {
      copyOnWrite();
      instance.setManfSpecific(value);
      return this;
    }
    /**
     * <pre>
     * Manufacturer specific ID
     * </pre>
     *
     * <code>uint32 manfSpecific = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearManfSpecific() {
      copyOnWrite();
      instance.clearManfSpecific();
      return this;
    }

    /**
     * <pre>
     * Manufacturer code of the device
     * </pre>
     *
     * <code>uint32 manfCode = 7;</code>
     * @return The manfCode.
     */
    @java.lang.Override
    public int getManfCode() {
      return instance.getManfCode();
    }
    /**
     * <pre>
     * Manufacturer code of the device
     * </pre>
     *
     * <code>uint32 manfCode = 7;</code>
     * @param value The manfCode to set.
     * @return This builder for chaining.
     */
    public Builder setManfCode(int value) {
      copyOnWrite();
      instance.setManfCode(value);
      return this;
    }
    /**
     * <pre>
     * Manufacturer code of the device
     * </pre>
     *
     * <code>uint32 manfCode = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearManfCode() {
      copyOnWrite();
      instance.clearManfCode();
      return this;
    }

    /**
     * <pre>
     * Whether a default response is requested
     * </pre>
     *
     * <code>uint32 enableDefaultRsp = 8;</code>
     * @return The enableDefaultRsp.
     */
    @java.lang.Override
    public int getEnableDefaultRsp() {
      return instance.getEnableDefaultRsp();
    }
    /**
     * <pre>
     * Whether a default response is requested
     * </pre>
     *
     * <code>uint32 enableDefaultRsp = 8;</code>
     * @param value The enableDefaultRsp to set.
     * @return This builder for chaining.
     */
    public Builder setEnableDefaultRsp(int value) {
      copyOnWrite();
      instance.setEnableDefaultRsp(value);
      return this;
    }
    /**
     * <pre>
     * Whether a default response is requested
     * </pre>
     *
     * <code>uint32 enableDefaultRsp = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearEnableDefaultRsp() {
      copyOnWrite();
      instance.clearEnableDefaultRsp();
      return this;
    }

    /**
     * <pre>
     * How is the address of the destination assigned
     * </pre>
     *
     * <code>uint32 dstAddrMode = 9;</code>
     * @return The dstAddrMode.
     */
    @java.lang.Override
    public int getDstAddrMode() {
      return instance.getDstAddrMode();
    }
    /**
     * <pre>
     * How is the address of the destination assigned
     * </pre>
     *
     * <code>uint32 dstAddrMode = 9;</code>
     * @param value The dstAddrMode to set.
     * @return This builder for chaining.
     */
    public Builder setDstAddrMode(int value) {
      copyOnWrite();
      instance.setDstAddrMode(value);
      return this;
    }
    /**
     * <pre>
     * How is the address of the destination assigned
     * </pre>
     *
     * <code>uint32 dstAddrMode = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearDstAddrMode() {
      copyOnWrite();
      instance.clearDstAddrMode();
      return this;
    }

    /**
     * <pre>
     * Profile ID of the device
     * </pre>
     *
     * <code>uint32 profileId = 10;</code>
     * @return The profileId.
     */
    @java.lang.Override
    public int getProfileId() {
      return instance.getProfileId();
    }
    /**
     * <pre>
     * Profile ID of the device
     * </pre>
     *
     * <code>uint32 profileId = 10;</code>
     * @param value The profileId to set.
     * @return This builder for chaining.
     */
    public Builder setProfileId(int value) {
      copyOnWrite();
      instance.setProfileId(value);
      return this;
    }
    /**
     * <pre>
     * Profile ID of the device
     * </pre>
     *
     * <code>uint32 profileId = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearProfileId() {
      copyOnWrite();
      instance.clearProfileId();
      return this;
    }

    /**
     * <pre>
     * The direction of the message
     * </pre>
     *
     * <code>uint32 cmdDirection = 11;</code>
     * @return The cmdDirection.
     */
    @java.lang.Override
    public int getCmdDirection() {
      return instance.getCmdDirection();
    }
    /**
     * <pre>
     * The direction of the message
     * </pre>
     *
     * <code>uint32 cmdDirection = 11;</code>
     * @param value The cmdDirection to set.
     * @return This builder for chaining.
     */
    public Builder setCmdDirection(int value) {
      copyOnWrite();
      instance.setCmdDirection(value);
      return this;
    }
    /**
     * <pre>
     * The direction of the message
     * </pre>
     *
     * <code>uint32 cmdDirection = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearCmdDirection() {
      copyOnWrite();
      instance.clearCmdDirection();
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
        return new ReadAttributeRequestMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "attrCount_",
            "attrIdList_",
            "destShortAddr_",
            "destEndptId_",
            "clusterId_",
            "manfSpecific_",
            "manfCode_",
            "enableDefaultRsp_",
            "dstAddrMode_",
            "profileId_",
            "cmdDirection_",
          };
          java.lang.String info =
              "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0001\u0000\u0001\u000b\u0002\u002b" +
              "\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t\u000b\n\u000b" +
              "\u000b\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ReadAttributeRequestMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ReadAttributeRequestMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ReadAttributeRequestMessage>(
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


  private static final ReadAttributeRequestMessage DEFAULT_INSTANCE;
  static {
    ReadAttributeRequestMessage defaultInstance = new ReadAttributeRequestMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ReadAttributeRequestMessage.class, defaultInstance);
  }

  public static ReadAttributeRequestMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ReadAttributeRequestMessage> PARSER;

  public static com.google.protobuf.Parser<ReadAttributeRequestMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
