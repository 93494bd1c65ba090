/*
 * Read-only view shared by OtaServerEvent and its Builder over one oneof with seven message
 * alternatives, where each getter returns its type's default instance unless that alternative is
 * the one set.
 */
package com.norrovio.macaroon;

public interface OtaServerEventOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasServerStatus();
  com.norrovio.macaroon.ServerStatus getServerStatus();

  boolean hasOtaSlotStatus();
  com.norrovio.macaroon.OtaSlotStatus getOtaSlotStatus();

  boolean hasWriteOtaSlotResult();
  com.norrovio.macaroon.WriteOtaSlotResult getWriteOtaSlotResult();

  boolean hasValidateOtaSlotResult();
  com.norrovio.macaroon.ValidateOtaSlotResult getValidateOtaSlotResult();

  boolean hasAbortResult();
  com.norrovio.macaroon.AbortResult getAbortResult();

  boolean hasOtaSessionStatus();
  com.norrovio.macaroon.OtaSessionStatus getOtaSessionStatus();

  boolean hasDeviceDiscoveryResponse();
  com.norrovio.macaroon.OtaDeviceDiscoveryResponse getDeviceDiscoveryResponse();

  /**
   * Reports which alternative is set, or EVENT_NOT_SET; only the matching has-method returns true.
   */
  public com.norrovio.macaroon.OtaServerEvent.EventCase getEventCase();
}
