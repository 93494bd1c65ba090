/*
 * Dagger factory that builds SensorSetDBHelper with its no-argument constructor. create() returns
 * one shared factory held in a lazily loaded holder class, while get() builds a new helper on
 * every call.
 */
package com.sydalor.cordova.wlx.lighting.database.sensorset;

import dagger.internal.Factory;

public final class SensorSetDBHelper_Factory
    implements Factory<SensorSetDBHelper> {
  @Override
  public SensorSetDBHelper get() {
    return newInstance();
  }

  public static SensorSetDBHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SensorSetDBHelper newInstance() {
    return new SensorSetDBHelper();
  }

  private static final class InstanceHolder {
    private static final SensorSetDBHelper_Factory INSTANCE = new SensorSetDBHelper_Factory();
  }
}
