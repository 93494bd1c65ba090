package com.norrovio.macaroon;

/**
 * Read-only view shared by the message and its Builder, so code that only reads fields can take
 * either one.
 */
public interface OtaDeviceDiscoveryResponseOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * Field indicating if this message is the last OTA device discovery
   * response message.
   * </pre>
   *
   * <code>bool done = 1;</code>
   * @return The done.
   */
  boolean getDone();

  /**
   * <pre>
   * The short address of the device being reported.
   * </pre>
   *
   * <code>uint32 short_addr = 2;</code>
   * @return The shortAddr.
   */
  int getShortAddr();

  /**
   * <pre>
   * The long address of the device.
   * </pre>
   *
   * <code>bytes long_addr = 3;</code>
   * @return The longAddr.
   */
  com.google.protobuf.ByteString getLongAddr();

  /**
   * <pre>
   * The cluster ID of the device.
   * </pre>
   *
   * <code>uint32 device_cluster = 4;</code>
   * @return The deviceCluster.
   */
  int getDeviceCluster();

  /**
   * <pre>
   * The Model ID ASCII
   * </pre>
   *
   * <code>string model_id = 5;</code>
   * @return The modelId.
   */
  java.lang.String getModelId();
  /**
   * <pre>
   * The Model ID ASCII
   * </pre>
   *
   * <code>string model_id = 5;</code>
   * @return The bytes for modelId.
   */
  com.google.protobuf.ByteString
      getModelIdBytes();

  /**
   * <pre>
   * The software build ID as an ASCII string.
   * </pre>
   *
   * <code>string sw_build_id = 6;</code>
   * @return The swBuildId.
   */
  java.lang.String getSwBuildId();
  /**
   * <pre>
   * The software build ID as an ASCII string.
   * </pre>
   *
   * <code>string sw_build_id = 6;</code>
   * @return The bytes for swBuildId.
   */
  com.google.protobuf.ByteString
      getSwBuildIdBytes();

  /**
   * <pre>
   * The network id of where this device is.
   * </pre>
   *
   * <code>uint64 network_id = 7;</code>
   * @return The networkId.
   */
  long getNetworkId();

  /**
   * <pre>
   * The area id that this device is a part of.
   * </pre>
   *
   * <code>uint32 area_id = 8;</code>
   * @return The areaId.
   */
  int getAreaId();

  /**
   * <pre>
   * The zone id that this device is a part of.
   * </pre>
   *
   * <code>uint32 zone_id = 9;</code>
   * @return The zoneId.
   */
  int getZoneId();

  /**
   * <pre>
   * The occ SET id of where this device is.
   * </pre>
   *
   * <code>uint32 occ_set_id = 10;</code>
   * @return The occSetId.
   */
  int getOccSetId();

  /**
   * <pre>
   * The DL set ids of where this device is.
   * </pre>
   *
   * <code>repeated uint32 dl_set_id = 11;</code>
   * @return A list containing the dlSetId.
   */
  java.util.List<java.lang.Integer> getDlSetIdList();
  /**
   * <pre>
   * The DL set ids of where this device is.
   * </pre>
   *
   * <code>repeated uint32 dl_set_id = 11;</code>
   * @return The count of dlSetId.
   */
  int getDlSetIdCount();
  /**
   * <pre>
   * The DL set ids of where this device is.
   * </pre>
   *
   * <code>repeated uint32 dl_set_id = 11;</code>
   * @param index The index of the element to return.
   * @return The dlSetId at the given index.
   */
  int getDlSetId(int index);

  /**
   * <pre>
   * The status of this specific device.
   * </pre>
   *
   * <code>.macaroon.OtaDeviceDiscoveryResponse.STATUS status = 12;</code>
   * @return The enum numeric value on the wire for status.
   */
  int getStatusValue();
  /**
   * <pre>
   * The status of this specific device.
   * </pre>
   *
   * <code>.macaroon.OtaDeviceDiscoveryResponse.STATUS status = 12;</code>
   * @return The status.
   */
  OtaDeviceDiscoveryResponse.STATUS getStatus();
}
