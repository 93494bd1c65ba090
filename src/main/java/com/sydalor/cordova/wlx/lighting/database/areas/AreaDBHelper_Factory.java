/*
 * Dagger factory for AreaDBHelper: create always returns one shared factory, built on first use by
 * the nested holder class, while get and newInstance build a new helper on every call.
 */
package com.sydalor.cordova.wlx.lighting.database.areas;

import dagger.internal.Factory;

public final class AreaDBHelper_Factory implements Factory<AreaDBHelper> {
  @Override
  public AreaDBHelper get() {
    return newInstance();
  }

  public static AreaDBHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AreaDBHelper newInstance() {
    return new AreaDBHelper();
  }

  private static final class InstanceHolder {
    private static final AreaDBHelper_Factory INSTANCE = new AreaDBHelper_Factory();
  }
}
