/*
 * Dagger factory whose single shared instance, created lazily through a holder class, builds a new
 * DiscoveryDBHelper with the injectable constructor on each get.
 */
package com.sydalor.cordova.wlx.lighting.database.discovery;

import dagger.internal.Factory;

public final class DiscoveryDBHelper_Factory implements Factory<DiscoveryDBHelper> {
  @Override
  public DiscoveryDBHelper get() {
    return newInstance();
  }

  public static DiscoveryDBHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscoveryDBHelper newInstance() {
    return new DiscoveryDBHelper();
  }

  private static final class InstanceHolder {
    private static final DiscoveryDBHelper_Factory INSTANCE = new DiscoveryDBHelper_Factory();
  }
}
