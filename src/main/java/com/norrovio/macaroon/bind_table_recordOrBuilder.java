package com.norrovio.macaroon;

/**
 * Read-only view shared by the message and its Builder.
 */
public interface bind_table_recordOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * bool done = 1;
   * @return The done.
   */
  boolean getDone();

  /**
   * fixed64 btrSrcLongAddr = 2;
   * @return The btrSrcLongAddr.
   */
  long getBtrSrcLongAddr();

  /**
   * uint32 btrSrcEp = 3;
   * @return The btrSrcEp.
   */
  int getBtrSrcEp();

  /**
   * uint32 btrClusterId = 4;
   * @return The btrClusterId.
   */
  int getBtrClusterId();

  /**
   * uint32 btrDestAddrMode = 5;
   * @return The btrDestAddrMode.
   */
  int getBtrDestAddrMode();

  /**
   * uint32 btrDestEp = 6;
   * @return The btrDestEp.
   */
  int getBtrDestEp();

  /**
   * uint32 btrDestAddr = 7;
   * @return Whether the btrDestAddr field is set.
   */
  boolean hasBtrDestAddr();
  /**
   * uint32 btrDestAddr = 7;
   * @return The btrDestAddr.
   */
  int getBtrDestAddr();

  /**
   * fixed64 btrDestLongAddr = 8;
   * @return Whether the btrDestLongAddr field is set.
   */
  boolean hasBtrDestLongAddr();
  /**
   * fixed64 btrDestLongAddr = 8;
   * @return The btrDestLongAddr.
   */
  long getBtrDestLongAddr();

  /**
   * Reports which of btrDestAddr (7) or btrDestLongAddr (8) holds a value; setting one replaces
   * the other, and DESTADDRUNION_NOT_SET means neither, so both getters return 0.
   */
  public com.norrovio.macaroon.bind_table_record.DestAddrUnionCase getDestAddrUnionCase();
}
