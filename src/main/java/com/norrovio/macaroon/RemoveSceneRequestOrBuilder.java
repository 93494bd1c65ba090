package com.norrovio.macaroon;

/**
 * Same read-only view for RemoveSceneRequest and its Builder, without disable_default_rsp. Values
 * above 2147483647 read negative, and unset fields read 0.
 */
public interface RemoveSceneRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>uint32 dest_addr = 1;</code>
   * @return The destAddr.
   */
  int getDestAddr();

  /**
   * <code>uint32 dst_addr_mode = 2;</code>
   * @return The dstAddrMode.
   */
  int getDstAddrMode();

  /**
   * <code>uint32 dest_endpt_id = 3;</code>
   * @return The destEndptId.
   */
  int getDestEndptId();

  /**
   * <code>uint32 profile_id = 4;</code>
   * @return The profileId.
   */
  int getProfileId();

  /**
   * <code>uint32 group_id = 5;</code>
   * @return The groupId.
   */
  int getGroupId();

  /**
   * <code>uint32 scene_id = 6;</code>
   * @return The sceneId.
   */
  int getSceneId();
}
