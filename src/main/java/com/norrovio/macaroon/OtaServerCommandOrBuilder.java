/*
 * Read-only accessors shared by a protobuf command message and its builder, exposing ten kinds of
 * command, from Ota session and slot operations to device discovery and server status.
 */
package com.norrovio.macaroon;

import com.google.protobuf.MessageLiteOrBuilder;

public interface OtaServerCommandOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * Check each has method before its getter, because protobuf getters return a default instance
   * rather than null when the field is unset.
   */
  boolean hasAbort();
  Abort getAbort();

  boolean hasQueryOtaSession();
  QueryOtaSession getQueryOtaSession();

  boolean hasStartOtaSession();
  StartOtaSession getStartOtaSession();

  boolean hasQueryOtaSlotStatus();
  QueryOtaSlotStatus getQueryOtaSlotStatus();

  boolean hasWriteOtaSlot();
  WriteOtaSlot getWriteOtaSlot();

  boolean hasAbortOtaSession();
  AbortOtaSession getAbortOtaSession();

  boolean hasValidateOtaSlot();
  ValidateOtaSlot getValidateOtaSlot();

  boolean hasDeviceDiscoveryRequest();
  OtaDeviceDiscoveryRequest getDeviceDiscoveryRequest();

  boolean hasPruneOtaSession();
  PruneOtaSession getPruneOtaSession();

  boolean hasQueryServerStatus();
  QueryServerStatus getQueryServerStatus();

  /**
   * Reports which command field is set, so callers can switch once instead of probing every has
   * method.
   */
  public OtaServerCommand.CommandCase getCommandCase();
}
