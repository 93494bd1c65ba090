/*
 * Extension-registration hook for these messages; it registers none.
 */
package com.norrovio.macaroon;

import com.google.protobuf.ExtensionRegistryLite;

public final class CoconutPb {
  private CoconutPb() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
