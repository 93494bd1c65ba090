package com.norrovio.macaroon;

/**
 * Read-only view shared by RecallSceneRequest and its Builder. The uint32 fields come back as Java
 * int, so 4294967295 reads as -1, and unset fields read 0.
 */
public interface RecallSceneRequestOrBuilder extends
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

  /**
   * <code>uint32 disable_default_rsp = 7;</code>
   * @return The disableDefaultRsp.
   */
  int getDisableDefaultRsp();
}
