package com.norrovio.macaroon;

import com.google.protobuf.GeneratedMessageLite;

public final class OtaDeviceDiscoveryResponse extends
    GeneratedMessageLite<
        OtaDeviceDiscoveryResponse, OtaDeviceDiscoveryResponse.Builder> implements
    OtaDeviceDiscoveryResponseOrBuilder {
  private OtaDeviceDiscoveryResponse() {
    longAddr_ = com.google.protobuf.ByteString.EMPTY;
    modelId_ = "";
    swBuildId_ = "";
    dlSetId_ = emptyIntList();
  }
  /**
   * <pre>
   * Status of a single device in an OTA device discovery response.
   * </pre>
   *
   * Protobuf enum {@code macaroon.OtaDeviceDiscoveryResponse.STATUS}
   */
  public enum STATUS
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * The device was successfully queried and has returned its identifying info.
     * </pre>
     *
     * <code>SUCCESS = 0;</code>
     */
    SUCCESS(0),
    /**
     * <pre>
     * A Match Descriptor request has failed for this device.
     * </pre>
     *
     * <code>ERROR_MATCH_DESC_ABORT = 1;</code>
     */
    ERROR_MATCH_DESC_ABORT(1),
    /**
     * <pre>
     * The IEEE Address Request has failed for this device.
     * </pre>
     *
     * <code>ERROR_IEEE_ABORT = 2;</code>
     */
    ERROR_IEEE_ABORT(2),
    /**
     * <pre>
     * The Simple Descriptor Request has failed for this device.
     * </pre>
     *
     * <code>ERROR_SIMPLE_DESC_ABORT = 3;</code>
     */
    ERROR_SIMPLE_DESC_ABORT(3),
    /**
     * <pre>
     * The attempt to read attributes from the device failed.
     * </pre>
     *
     * <code>ERROR_READ_ATTR_ABORT = 4;</code>
     */
    ERROR_READ_ATTR_ABORT(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * The device was successfully queried and has returned its identifying info.
     * </pre>
     *
     * <code>SUCCESS = 0;</code>
     */
    public static final int SUCCESS_VALUE = 0;
    /**
     * <pre>
     * A Match Descriptor request has failed for this device.
     * </pre>
     *
     * <code>ERROR_MATCH_DESC_ABORT = 1;</code>
     */
    public static final int ERROR_MATCH_DESC_ABORT_VALUE = 1;
    /**
     * <pre>
     * The IEEE Address Request has failed for this device.
     * </pre>
     *
     * <code>ERROR_IEEE_ABORT = 2;</code>
     */
    public static final int ERROR_IEEE_ABORT_VALUE = 2;
    /**
     * <pre>
     * The Simple Descriptor Request has failed for this device.
     * </pre>
     *
     * <code>ERROR_SIMPLE_DESC_ABORT = 3;</code>
     */
    public static final int ERROR_SIMPLE_DESC_ABORT_VALUE = 3;
    /**
     * <pre>
     * The attempt to read attributes from the device failed.
     * </pre>
     *
     * <code>ERROR_READ_ATTR_ABORT = 4;</code>
     */
    public static final int ERROR_READ_ATTR_ABORT_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static STATUS valueOf(int value) {
      return forNumber(value);
    }

    public static STATUS forNumber(int value) {
      switch (value) {
        case 0: return SUCCESS;
        case 1: return ERROR_MATCH_DESC_ABORT;
        case 2: return ERROR_IEEE_ABORT;
        case 3: return ERROR_SIMPLE_DESC_ABORT;
        case 4: return ERROR_READ_ATTR_ABORT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<STATUS>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        STATUS> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<STATUS>() {
            public STATUS findValueByNumber(int number) {
              return STATUS.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return STATUSVerifier.INSTANCE;
    }

    private static final class STATUSVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new STATUSVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return STATUS.forNumber(number) != null;
            }
          };

    private final int value;

    private STATUS(int value) {
      this.value = value;
    }

  }


  public static final int DONE_FIELD_NUMBER = 1;
  private boolean done_;
  /**
   * <pre>
   * Field indicating if this message is the last OTA device discovery
   * response message.
   * </pre>
   *
   * <code>bool done = 1;</code>
   * @return The done.
   */
  @java.lang.Override
  public boolean getDone() {
    return done_;
  }
  /**
   * <pre>
   * Field indicating if this message is the last OTA device discovery
   * response message.
   * </pre>
   *
   * <code>bool done = 1;</code>
   * @param value The done to set.
   */
  private void setDone(boolean value) {

    done_ = value;
  }
  /**
   * <pre>
   * Field indicating if this message is the last OTA device discovery
   * response message.
   * </pre>
   *
   * <code>bool done = 1;</code>
   */
  private void clearDone() {

    done_ = false;
  }

  public static final int SHORT_ADDR_FIELD_NUMBER = 2;
  private int shortAddr_;
  /**
   * <pre>
   * The short address of the device being reported.
   * </pre>
   *
   * <code>uint32 short_addr = 2;</code>
   * @return The shortAddr.
   */
  @java.lang.Override
  public int getShortAddr() {
    return shortAddr_;
  }
  /**
   * <pre>
   * The short address of the device being reported.
   * </pre>
   *
   * <code>uint32 short_addr = 2;</code>
   * @param value The shortAddr to set.
   */
  private void setShortAddr(int value) {

    shortAddr_ = value;
  }
  /**
   * <pre>
   * The short address of the device being reported.
   * </pre>
   *
   * <code>uint32 short_addr = 2;</code>
   */
  private void clearShortAddr() {

    shortAddr_ = 0;
  }

  public static final int LONG_ADDR_FIELD_NUMBER = 3;
  private com.google.protobuf.ByteString longAddr_;
  /**
   * <pre>
   * The long address of the device.
   * </pre>
   *
   * <code>bytes long_addr = 3;</code>
   * @return The longAddr.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getLongAddr() {
    return longAddr_;
  }
  /**
   * <pre>
   * The long address of the device.
   * </pre>
   *
   * <code>bytes long_addr = 3;</code>
   * @param value The longAddr to set.
   */
  private void setLongAddr(com.google.protobuf.ByteString value) {
    value.getClass();
    longAddr_ = value;
  }
  /**
   * <pre>
   * The long address of the device.
   * </pre>
   *
   * <code>bytes long_addr = 3;</code>
   */
  private void clearLongAddr() {

    longAddr_ = getDefaultInstance().getLongAddr();
  }

  public static final int DEVICE_CLUSTER_FIELD_NUMBER = 4;
  private int deviceCluster_;
  /**
   * <pre>
   * The cluster ID of the device.
   * </pre>
   *
   * <code>uint32 device_cluster = 4;</code>
   * @return The deviceCluster.
   */
  @java.lang.Override
  public int getDeviceCluster() {
    return deviceCluster_;
  }
  /**
   * <pre>
   * The cluster ID of the device.
   * </pre>
   *
   * <code>uint32 device_cluster = 4;</code>
   * @param value The deviceCluster to set.
   */
  private void setDeviceCluster(int value) {

    deviceCluster_ = value;
  }
  /**
   * <pre>
   * The cluster ID of the device.
   * </pre>
   *
   * <code>uint32 device_cluster = 4;</code>
   */
  private void clearDeviceCluster() {

    deviceCluster_ = 0;
  }

  public static final int MODEL_ID_FIELD_NUMBER = 5;
  private java.lang.String modelId_;
  /**
   * <pre>
   * The Model ID ASCII
   * </pre>
   *
   * <code>string model_id = 5;</code>
   * @return The modelId.
   */
  @java.lang.Override
  public java.lang.String getModelId() {
    return modelId_;
  }
  /**
   * <pre>
   * The Model ID ASCII
   * </pre>
   *
   * <code>string model_id = 5;</code>
   * @return The bytes for modelId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getModelIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(modelId_);
  }
  /**
   * <pre>
   * The Model ID ASCII
   * </pre>
   *
   * <code>string model_id = 5;</code>
   * @param value The modelId to set.
   */
  private void setModelId(
      java.lang.String value) {
    value.getClass();
    modelId_ = value;
  }
  /**
   * <pre>
   * The Model ID ASCII
   * </pre>
   *
   * <code>string model_id = 5;</code>
   */
  private void clearModelId() {

    modelId_ = getDefaultInstance().getModelId();
  }
  /**
   * <pre>
   * The Model ID ASCII
   * </pre>
   *
   * <code>string model_id = 5;</code>
   * @param value The bytes for modelId to set.
   */
  private void setModelIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    modelId_ = value.toStringUtf8();

  }

  public static final int SW_BUILD_ID_FIELD_NUMBER = 6;
  private java.lang.String swBuildId_;
  /**
   * <pre>
   * The software build ID as an ASCII string.
   * </pre>
   *
   * <code>string sw_build_id = 6;</code>
   * @return The swBuildId.
   */
  @java.lang.Override
  public java.lang.String getSwBuildId() {
    return swBuildId_;
  }
  /**
   * <pre>
   * The software build ID as an ASCII string.
   * </pre>
   *
   * <code>string sw_build_id = 6;</code>
   * @return The bytes for swBuildId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSwBuildIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(swBuildId_);
  }
  /**
   * <pre>
   * The software build ID as an ASCII string.
   * </pre>
   *
   * <code>string sw_build_id = 6;</code>
   * @param value The swBuildId to set.
   */
  private void setSwBuildId(
      java.lang.String value) {
    value.getClass();
    swBuildId_ = value;
  }
  /**
   * <pre>
   * The software build ID as an ASCII string.
   * </pre>
   *
   * <code>string sw_build_id = 6;</code>
   */
  private void clearSwBuildId() {

    swBuildId_ = getDefaultInstance().getSwBuildId();
  }
  /**
   * <pre>
   * The software build ID as an ASCII string.
   * </pre>
   *
   * <code>string sw_build_id = 6;</code>
   * @param value The bytes for swBuildId to set.
   */
  private void setSwBuildIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    swBuildId_ = value.toStringUtf8();

  }

  public static final int NETWORK_ID_FIELD_NUMBER = 7;
  private long networkId_;
  /**
   * <pre>
   * The network id of where this device is.
   * </pre>
   *
   * <code>uint64 network_id = 7;</code>
   * @return The networkId.
   */
  @java.lang.Override
  public long getNetworkId() {
    return networkId_;
  }
  /**
   * <pre>
   * The network id of where this device is.
   * </pre>
   *
   * <code>uint64 network_id = 7;</code>
   * @param value The networkId to set.
   */
  private void setNetworkId(long value) {

    networkId_ = value;
  }
  /**
   * <pre>
   * The network id of where this device is.
   * </pre>
   *
   * <code>uint64 network_id = 7;</code>
   */
  private void clearNetworkId() {

    networkId_ = 0L;
  }

  public static final int AREA_ID_FIELD_NUMBER = 8;
  private int areaId_;
  /**
   * <pre>
   * The area id that this device is a part of.
   * </pre>
   *
   * <code>uint32 area_id = 8;</code>
   * @return The areaId.
   */
  @java.lang.Override
  public int getAreaId() {
    return areaId_;
  }
  /**
   * <pre>
   * The area id that this device is a part of.
   * </pre>
   *
   * <code>uint32 area_id = 8;</code>
   * @param value The areaId to set.
   */
  private void setAreaId(int value) {

    areaId_ = value;
  }
  /**
   * <pre>
   * The area id that this device is a part of.
   * </pre>
   *
   * <code>uint32 area_id = 8;</code>
   */
  private void clearAreaId() {

    areaId_ = 0;
  }

  public static final int ZONE_ID_FIELD_NUMBER = 9;
  private int zoneId_;
  /**
   * <pre>
   * The zone id that this device is a part of.
   * </pre>
   *
   * <code>uint32 zone_id = 9;</code>
   * @return The zoneId.
   */
  @java.lang.Override
  public int getZoneId() {
    return zoneId_;
  }
  /**
   * <pre>
   * The zone id that this device is a part of.
   * </pre>
   *
   * <code>uint32 zone_id = 9;</code>
   * @param value The zoneId to set.
   */
  private void setZoneId(int value) {

    zoneId_ = value;
  }
  /**
   * <pre>
   * The zone id that this device is a part of.
   * </pre>
   *
   * <code>uint32 zone_id = 9;</code>
   */
  private void clearZoneId() {

    zoneId_ = 0;
  }

  public static final int OCC_SET_ID_FIELD_NUMBER = 10;
  private int occSetId_;
  /**
   * <pre>
   * The occ SET id of where this device is.
   * </pre>
   *
   * <code>uint32 occ_set_id = 10;</code>
   * @return The occSetId.
   */
  @java.lang.Override
  public int getOccSetId() {
    return occSetId_;
  }
  /**
   * <pre>
   * The occ SET id of where this device is.
   * </pre>
   *
   * <code>uint32 occ_set_id = 10;</code>
   * @param value The occSetId to set.
   */
  private void setOccSetId(int value) {

    occSetId_ = value;
  }
  /**
   * <pre>
   * The occ SET id of where this device is.
   * </pre>
   *
   * <code>uint32 occ_set_id = 10;</code>
   */
  private void clearOccSetId() {

    occSetId_ = 0;
  }

  public static final int DL_SET_ID_FIELD_NUMBER = 11;
  private com.google.protobuf.Internal.IntList dlSetId_;
  /**
   * <pre>
   * The DL set ids of where this device is.
   * </pre>
   *
   * <code>repeated uint32 dl_set_id = 11;</code>
   * @return A list containing the dlSetId.
   */
  @java.lang.Override
  public java.util.List<java.lang.Integer>
      getDlSetIdList() {
    return dlSetId_;
  }
  /**
   * <pre>
   * The DL set ids of where this device is.
   * </pre>
   *
   * <code>repeated uint32 dl_set_id = 11;</code>
   * @return The count of dlSetId.
   */
  @java.lang.Override
  public int getDlSetIdCount() {
    return dlSetId_.size();
  }
  /**
   * <pre>
   * The DL set ids of where this device is.
   * </pre>
   *
   * <code>repeated uint32 dl_set_id = 11;</code>
   * @param index The index of the element to return.
   * @return The dlSetId at the given index.
   */
  @java.lang.Override
  public int getDlSetId(int index) {
    return dlSetId_.getInt(index);
  }
  private int dlSetIdMemoizedSerializedSize = -1;
  private void ensureDlSetIdIsMutable() {
    com.google.protobuf.Internal.IntList tmp = dlSetId_;
    if (!tmp.isModifiable()) {
      dlSetId_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * The DL set ids of where this device is.
   * </pre>
   *
   * <code>repeated uint32 dl_set_id = 11;</code>
   * @param index The index to set the value at.
   * @param value The dlSetId to set.
   */
  private void setDlSetId(
      int index, int value) {
    ensureDlSetIdIsMutable();
    dlSetId_.setInt(index, value);

  }
  /**
   * <pre>
   * The DL set ids of where this device is.
   * </pre>
   *
   * <code>repeated uint32 dl_set_id = 11;</code>
   * @param value The dlSetId to add.
   */
  private void addDlSetId(int value) {
    ensureDlSetIdIsMutable();
    dlSetId_.addInt(value);

  }
  /**
   * <pre>
   * The DL set ids of where this device is.
   * </pre>
   *
   * <code>repeated uint32 dl_set_id = 11;</code>
   * @param values The dlSetId to add.
   */
  private void addAllDlSetId(
      java.lang.Iterable<? extends java.lang.Integer> values) {
    ensureDlSetIdIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, dlSetId_);

  }
  /**
   * <pre>
   * The DL set ids of where this device is.
   * </pre>
   *
   * <code>repeated uint32 dl_set_id = 11;</code>
   */
  private void clearDlSetId() {
    dlSetId_ = emptyIntList();

  }

  public static final int STATUS_FIELD_NUMBER = 12;
  private int status_;
  /**
   * <pre>
   * The status of this specific device.
   * </pre>
   *
   * <code>.macaroon.OtaDeviceDiscoveryResponse.STATUS status = 12;</code>
   * @return The enum numeric value on the wire for status.
   */
  @java.lang.Override
  public int getStatusValue() {
    return status_;
  }
  /**
   * <pre>
   * The status of this specific device.
   * </pre>
   *
   * <code>.macaroon.OtaDeviceDiscoveryResponse.STATUS status = 12;</code>
   * @return The status.
   */
  @java.lang.Override
  public com.norrovio.macaroon.OtaDeviceDiscoveryResponse.STATUS getStatus() {
    com.norrovio.macaroon.OtaDeviceDiscoveryResponse.STATUS result = com.norrovio.macaroon.OtaDeviceDiscoveryResponse.STATUS.forNumber(status_);
    return result == null ? com.norrovio.macaroon.OtaDeviceDiscoveryResponse.STATUS.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * The status of this specific device.
   * </pre>
   *
   * <code>.macaroon.OtaDeviceDiscoveryResponse.STATUS status = 12;</code>
   * @param value The enum numeric value on the wire for status to set.
   */
  private void setStatusValue(int value) {
      status_ = value;
  }
  /**
   * <pre>
   * The status of this specific device.
   * </pre>
   *
   * <code>.macaroon.OtaDeviceDiscoveryResponse.STATUS status = 12;</code>
   * @param value The status to set.
   */
  private void setStatus(com.norrovio.macaroon.OtaDeviceDiscoveryResponse.STATUS value) {
    status_ = value.getNumber();

  }
  /**
   * <pre>
   * The status of this specific device.
   * </pre>
   *
   * <code>.macaroon.OtaDeviceDiscoveryResponse.STATUS status = 12;</code>
   */
  private void clearStatus() {

    status_ = 0;
  }

  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.norrovio.macaroon.OtaDeviceDiscoveryResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code macaroon.OtaDeviceDiscoveryResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.norrovio.macaroon.OtaDeviceDiscoveryResponse, Builder> implements
      com.norrovio.macaroon.OtaDeviceDiscoveryResponseOrBuilder {
    // Construct using com.norrovio.macaroon.OtaDeviceDiscoveryResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Field indicating if this message is the last OTA device discovery
     * response message.
     * </pre>
     *
     * <code>bool done = 1;</code>
     * @return The done.
     */
    @java.lang.Override
    public boolean getDone() {
      return instance.getDone();
    }
    /**
     * <pre>
     * Field indicating if this message is the last OTA device discovery
     * response message.
     * </pre>
     *
     * <code>bool done = 1;</code>
     * @param value The done to set.
     * @return This builder for chaining.
     */
    public Builder setDone(boolean value) {
      copyOnWrite();
      instance.setDone(value);
      return this;
    }
    /**
     * <pre>
     * Field indicating if this message is the last OTA device discovery
     * response message.
     * </pre>
     *
     * <code>bool done = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDone() {
      copyOnWrite();
      instance.clearDone();
      return this;
    }

    /**
     * <pre>
     * The short address of the device being reported.
     * </pre>
     *
     * <code>uint32 short_addr = 2;</code>
     * @return The shortAddr.
     */
    @java.lang.Override
    public int getShortAddr() {
      return instance.getShortAddr();
    }
    /**
     * <pre>
     * The short address of the device being reported.
     * </pre>
     *
     * <code>uint32 short_addr = 2;</code>
     * @param value The shortAddr to set.
     * @return This builder for chaining.
     */
    public Builder setShortAddr(int value) {
      copyOnWrite();
      instance.setShortAddr(value);
      return this;
    }
    /**
     * <pre>
     * The short address of the device being reported.
     * </pre>
     *
     * <code>uint32 short_addr = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearShortAddr() {
      copyOnWrite();
      instance.clearShortAddr();
      return this;
    }

    /**
     * <pre>
     * The long address of the device.
     * </pre>
     *
     * <code>bytes long_addr = 3;</code>
     * @return The longAddr.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getLongAddr() {
      return instance.getLongAddr();
    }
    /**
     * <pre>
     * The long address of the device.
     * </pre>
     *
     * <code>bytes long_addr = 3;</code>
     * @param value The longAddr to set.
     * @return This builder for chaining.
     */
    public Builder setLongAddr(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLongAddr(value);
      return this;
    }
    /**
     * <pre>
     * The long address of the device.
     * </pre>
     *
     * <code>bytes long_addr = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearLongAddr() {
      copyOnWrite();
      instance.clearLongAddr();
      return this;
    }

    /**
     * <pre>
     * The cluster ID of the device.
     * </pre>
     *
     * <code>uint32 device_cluster = 4;</code>
     * @return The deviceCluster.
     */
    @java.lang.Override
    public int getDeviceCluster() {
      return instance.getDeviceCluster();
    }
    /**
     * <pre>
     * The cluster ID of the device.
     * </pre>
     *
     * <code>uint32 device_cluster = 4;</code>
     * @param value The deviceCluster to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceCluster(int value) {
      copyOnWrite();
      instance.setDeviceCluster(value);
      return this;
    }
    /**
     * <pre>
     * The cluster ID of the device.
     * </pre>
     *
     * <code>uint32 device_cluster = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceCluster() {
      copyOnWrite();
      instance.clearDeviceCluster();
      return this;
    }

    /**
     * <pre>
     * The Model ID ASCII
     * </pre>
     *
     * <code>string model_id = 5;</code>
     * @return The modelId.
     */
    @java.lang.Override
    public java.lang.String getModelId() {
      return instance.getModelId();
    }
    /**
     * <pre>
     * The Model ID ASCII
     * </pre>
     *
     * <code>string model_id = 5;</code>
     * @return The bytes for modelId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getModelIdBytes() {
      return instance.getModelIdBytes();
    }
    /**
     * <pre>
     * The Model ID ASCII
     * </pre>
     *
     * <code>string model_id = 5;</code>
     * @param value The modelId to set.
     * @return This builder for chaining.
     */
    public Builder setModelId(
        java.lang.String value) {
      copyOnWrite();
      instance.setModelId(value);
      return this;
    }
    /**
     * <pre>
     * The Model ID ASCII
     * </pre>
     *
     * <code>string model_id = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearModelId() {
      copyOnWrite();
      instance.clearModelId();
      return this;
    }
    /**
     * <pre>
     * The Model ID ASCII
     * </pre>
     *
     * <code>string model_id = 5;</code>
     * @param value The bytes for modelId to set.
     * @return This builder for chaining.
     */
    public Builder setModelIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setModelIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * The software build ID as an ASCII string.
     * </pre>
     *
     * <code>string sw_build_id = 6;</code>
     * @return The swBuildId.
     */
    @java.lang.Override
    public java.lang.String getSwBuildId() {
      return instance.getSwBuildId();
    }
    /**
     * <pre>
     * The software build ID as an ASCII string.
     * </pre>
     *
     * <code>string sw_build_id = 6;</code>
     * @return The bytes for swBuildId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSwBuildIdBytes() {
      return instance.getSwBuildIdBytes();
    }
    /**
     * <pre>
     * The software build ID as an ASCII string.
     * </pre>
     *
     * <code>string sw_build_id = 6;</code>
     * @param value The swBuildId to set.
     * @return This builder for chaining.
     */
    public Builder setSwBuildId(
        java.lang.String value) {
      copyOnWrite();
      instance.setSwBuildId(value);
      return this;
    }
    /**
     * <pre>
     * The software build ID as an ASCII string.
     * </pre>
     *
     * <code>string sw_build_id = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearSwBuildId() {
      copyOnWrite();
      instance.clearSwBuildId();
      return this;
    }
    /**
     * <pre>
     * The software build ID as an ASCII string.
     * </pre>
     *
     * <code>string sw_build_id = 6;</code>
     * @param value The bytes for swBuildId to set.
     * @return This builder for chaining.
     */
    public Builder setSwBuildIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSwBuildIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * The network id of where this device is.
     * </pre>
     *
     * <code>uint64 network_id = 7;</code>
     * @return The networkId.
     */
    @java.lang.Override
    public long getNetworkId() {
      return instance.getNetworkId();
    }
    /**
     * <pre>
     * The network id of where this device is.
     * </pre>
     *
     * <code>uint64 network_id = 7;</code>
     * @param value The networkId to set.
     * @return This builder for chaining.
     */
    public Builder setNetworkId(long value) {
      copyOnWrite();
      instance.setNetworkId(value);
      return this;
    }
    /**
     * <pre>
     * The network id of where this device is.
     * </pre>
     *
     * <code>uint64 network_id = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearNetworkId() {
      copyOnWrite();
      instance.clearNetworkId();
      return this;
    }

    /**
     * <pre>
     * The area id that this device is a part of.
     * </pre>
     *
     * <code>uint32 area_id = 8;</code>
     * @return The areaId.
     */
    @java.lang.Override
    public int getAreaId() {
      return instance.getAreaId();
    }
    /**
     * <pre>
     * The area id that this device is a part of.
     * </pre>
     *
     * <code>uint32 area_id = 8;</code>
     * @param value The areaId to set.
     * @return This builder for chaining.
     */
    public Builder setAreaId(int value) {
      copyOnWrite();
      instance.setAreaId(value);
      return this;
    }
    /**
     * <pre>
     * The area id that this device is a part of.
     * </pre>
     *
     * <code>uint32 area_id = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearAreaId() {
      copyOnWrite();
      instance.clearAreaId();
      return this;
    }

    /**
     * <pre>
     * The zone id that this device is a part of.
     * </pre>
     *
     * <code>uint32 zone_id = 9;</code>
     * @return The zoneId.
     */
    @java.lang.Override
    public int getZoneId() {
      return instance.getZoneId();
    }
    /**
     * <pre>
     * The zone id that this device is a part of.
     * </pre>
     *
     * <code>uint32 zone_id = 9;</code>
     * @param value The zoneId to set.
     * @return This builder for chaining.
     */
    public Builder setZoneId(int value) {
      copyOnWrite();
      instance.setZoneId(value);
      return this;
    }
    /**
     * <pre>
     * The zone id that this device is a part of.
     * </pre>
     *
     * <code>uint32 zone_id = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearZoneId() {
      copyOnWrite();
      instance.clearZoneId();
      return this;
    }

    /**
     * <pre>
     * The occ SET id of where this device is.
     * </pre>
     *
     * <code>uint32 occ_set_id = 10;</code>
     * @return The occSetId.
     */
    @java.lang.Override
    public int getOccSetId() {
      return instance.getOccSetId();
    }
    /**
     * <pre>
     * The occ SET id of where this device is.
     * </pre>
     *
     * <code>uint32 occ_set_id = 10;</code>
     * @param value The occSetId to set.
     * @return This builder for chaining.
     */
    public Builder setOccSetId(int value) {
      copyOnWrite();
      instance.setOccSetId(value);
      return this;
    }
    /**
     * <pre>
     * The occ SET id of where this device is.
     * </pre>
     *
     * <code>uint32 occ_set_id = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearOccSetId() {
      copyOnWrite();
      instance.clearOccSetId();
      return this;
    }

    /**
     * <pre>
     * The DL set ids of where this device is.
     * </pre>
     *
     * <code>repeated uint32 dl_set_id = 11;</code>
     * @return A list containing the dlSetId.
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
        getDlSetIdList() {
      return java.util.Collections.unmodifiableList(
          instance.getDlSetIdList());
    }
    /**
     * <pre>
     * The DL set ids of where this device is.
     * </pre>
     *
     * <code>repeated uint32 dl_set_id = 11;</code>
     * @return The count of dlSetId.
     */
    @java.lang.Override
    public int getDlSetIdCount() {
      return instance.getDlSetIdCount();
    }
    /**
     * <pre>
     * The DL set ids of where this device is.
     * </pre>
     *
     * <code>repeated uint32 dl_set_id = 11;</code>
     * @param index The index of the element to return.
     * @return The dlSetId at the given index.
     */
    @java.lang.Override
    public int getDlSetId(int index) {
      return instance.getDlSetId(index);
    }
    /**
     * <pre>
     * The DL set ids of where this device is.
     * </pre>
     *
     * <code>repeated uint32 dl_set_id = 11;</code>
     * @param index The index to set the value at.
     * @param value The dlSetId to set.
     * @return This builder for chaining.
     */
    public Builder setDlSetId(
        int index, int value) {
      copyOnWrite();
      instance.setDlSetId(index, value);
      return this;
    }
    /**
     * <pre>
     * The DL set ids of where this device is.
     * </pre>
     *
     * <code>repeated uint32 dl_set_id = 11;</code>
     * @param value The dlSetId to add.
     * @return This builder for chaining.
     */
    public Builder addDlSetId(int value) {
      copyOnWrite();
      instance.addDlSetId(value);
      return this;
    }
    /**
     * <pre>
     * The DL set ids of where this device is.
     * </pre>
     *
     * <code>repeated uint32 dl_set_id = 11;</code>
     * @param values The dlSetId to add.
     * @return This builder for chaining.
     */
    public Builder addAllDlSetId(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      copyOnWrite();
      instance.addAllDlSetId(values);
      return this;
    }
    /**
     * <pre>
     * The DL set ids of where this device is.
     * </pre>
     *
     * <code>repeated uint32 dl_set_id = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearDlSetId() {
      copyOnWrite();
      instance.clearDlSetId();
      return this;
    }

    /**
     * <pre>
     * The status of this specific device.
     * </pre>
     *
     * <code>.macaroon.OtaDeviceDiscoveryResponse.STATUS status = 12;</code>
     * @return The enum numeric value on the wire for status.
     */
    @java.lang.Override
    public int getStatusValue() {
      return instance.getStatusValue();
    }
    /**
     * <pre>
     * The status of this specific device.
     * </pre>
     *
     * <code>.macaroon.OtaDeviceDiscoveryResponse.STATUS status = 12;</code>
     * @param value The enum numeric value on the wire for status to set.
     * @return This builder for chaining.
     */
    public Builder setStatusValue(int value) {
      copyOnWrite();
      instance.setStatusValue(value);
      return this;
    }
    /**
     * <pre>
     * The status of this specific device.
     * </pre>
     *
     * <code>.macaroon.OtaDeviceDiscoveryResponse.STATUS status = 12;</code>
     * @return The status.
     */
    @java.lang.Override
    public com.norrovio.macaroon.OtaDeviceDiscoveryResponse.STATUS getStatus() {
      return instance.getStatus();
    }
    /**
     * <pre>
     * The status of this specific device.
     * </pre>
     *
     * <code>.macaroon.OtaDeviceDiscoveryResponse.STATUS status = 12;</code>
     * @param value The status to set.
     * @return This builder for chaining.
     */
    public Builder setStatus(com.norrovio.macaroon.OtaDeviceDiscoveryResponse.STATUS value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <pre>
     * The status of this specific device.
     * </pre>
     *
     * <code>.macaroon.OtaDeviceDiscoveryResponse.STATUS status = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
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
        return new com.norrovio.macaroon.OtaDeviceDiscoveryResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "done_",
            "shortAddr_",
            "longAddr_",
            "deviceCluster_",
            "modelId_",
            "swBuildId_",
            "networkId_",
            "areaId_",
            "zoneId_",
            "occSetId_",
            "dlSetId_",
            "status_",
          };
          java.lang.String info =
              "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0001\u0000\u0001\u0007\u0002\u000b\u0003\n" +
              "\u0004\u000b\u0005\u0208\u0006\u0208\u0007\u0003\b\u000b\t\u000b\n\u000b\u000b+\f" +
              "\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.norrovio.macaroon.OtaDeviceDiscoveryResponse> parser = PARSER;
        if (parser == null) {
          synchronized (com.norrovio.macaroon.OtaDeviceDiscoveryResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.norrovio.macaroon.OtaDeviceDiscoveryResponse>(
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


  private static final com.norrovio.macaroon.OtaDeviceDiscoveryResponse DEFAULT_INSTANCE;
  static {
    OtaDeviceDiscoveryResponse defaultInstance = new OtaDeviceDiscoveryResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      OtaDeviceDiscoveryResponse.class, defaultInstance);
  }

  public static com.norrovio.macaroon.OtaDeviceDiscoveryResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OtaDeviceDiscoveryResponse> PARSER;

  public static com.google.protobuf.Parser<OtaDeviceDiscoveryResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
