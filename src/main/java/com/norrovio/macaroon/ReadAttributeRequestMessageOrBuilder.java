package com.norrovio.macaroon;

/**
 * Read-only view shared by ReadAttributeRequestMessage and its Builder, so code can read fields
 * from either without building first. Each uint32 field comes back as a signed int: 4294967295 on
 * the wire reads as -1, so widen with Integer.toUnsignedLong before comparing or printing. Unset
 * fields read as 0 and the list as empty. Nothing ties getAttrCount() to getAttrIdListCount(); the
 * two can differ.
 */
public interface ReadAttributeRequestMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * How many attributes given in the list
   * </pre>
   *
   * <code>uint32 attrCount = 1;</code>
   * @return The attrCount.
   */
  int getAttrCount();

  /**
   * <pre>
   * The attributes to read
   * </pre>
   *
   * <code>repeated uint32 attrIdList = 2;</code>
   * @return A list containing the attrIdList.
   */
  java.util.List<java.lang.Integer> getAttrIdListList();
  /**
   * <pre>
   * The attributes to read
   * </pre>
   *
   * <code>repeated uint32 attrIdList = 2;</code>
   * @return The count of attrIdList.
   */
  int getAttrIdListCount();
  /**
   * <pre>
   * The attributes to read
   * </pre>
   *
   * <code>repeated uint32 attrIdList = 2;</code>
   * @param index The index of the element to return.
   * @return The attrIdList at the given index.
   */
  int getAttrIdList(int index);

  /**
   * <pre>
   * Destination address
   * </pre>
   *
   * <code>uint32 destShortAddr = 3;</code>
   * @return The destShortAddr.
   */
  int getDestShortAddr();

  /**
   * <pre>
   * Destination Endpoint ID
   * </pre>
   *
   * <code>uint32 destEndptId = 4;</code>
   * @return The destEndptId.
   */
  int getDestEndptId();

  /**
   * <pre>
   * Destination Cluster ID
   * </pre>
   *
   * <code>uint32 clusterId = 5;</code>
   * @return The clusterId.
   */
  int getClusterId();

  /**
   * <pre>
   * Manufacturer specific ID
   * </pre>
   *
   * <code>uint32 manfSpecific = 6;</code>
   * @return The manfSpecific.
   */
  int getManfSpecific();

  /**
   * <pre>
   * Manufacturer code of the device
   * </pre>
   *
   * <code>uint32 manfCode = 7;</code>
   * @return The manfCode.
   */
  int getManfCode();

  /**
   * <pre>
   * Whether a default response is requested
   * </pre>
   *
   * <code>uint32 enableDefaultRsp = 8;</code>
   * @return The enableDefaultRsp.
   */
  int getEnableDefaultRsp();

  /**
   * <pre>
   * How is the address of the destination assigned
   * </pre>
   *
   * <code>uint32 dstAddrMode = 9;</code>
   * @return The dstAddrMode.
   */
  int getDstAddrMode();

  /**
   * <pre>
   * Profile ID of the device
   * </pre>
   *
   * <code>uint32 profileId = 10;</code>
   * @return The profileId.
   */
  int getProfileId();

  /**
   * <pre>
   * The direction of the message
   * </pre>
   *
   * <code>uint32 cmdDirection = 11;</code>
   * @return The cmdDirection.
   */
  int getCmdDirection();
}
