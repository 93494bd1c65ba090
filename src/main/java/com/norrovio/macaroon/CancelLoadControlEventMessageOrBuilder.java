package com.norrovio.macaroon;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared read view of the message and its Builder; uint32 values above 2147483647 read back as
 * negative ints.
 */
public interface CancelLoadControlEventMessageOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>uint32 dest_addr = 1;</code>
   */
  int getDestAddr();

  /**
   * <code>uint32 dest_endpt_id = 2;</code>
   */
  int getDestEndptId();

  /**
   * <code>uint32 dst_addr_mode = 3;</code>
   */
  int getDstAddrMode();
}
