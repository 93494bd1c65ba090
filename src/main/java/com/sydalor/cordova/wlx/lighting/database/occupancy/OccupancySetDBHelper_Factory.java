/*
 * Dagger factory that hands out OccupancySetDBHelper instances; every get call constructs a new
 * helper through the injected constructor.
 */
package com.sydalor.cordova.wlx.lighting.database.occupancy;

import dagger.internal.Factory;

public final class OccupancySetDBHelper_Factory implements Factory<OccupancySetDBHelper> {
  @Override
  public OccupancySetDBHelper get() {
    return newInstance();
  }

  public static OccupancySetDBHelper_Factory create() {
    // All callers share the single factory held by the lazily loaded holder class.
    return InstanceHolder.INSTANCE;
  }

  public static OccupancySetDBHelper newInstance() {
    return new OccupancySetDBHelper();
  }

  private static final class InstanceHolder {
    private static final OccupancySetDBHelper_Factory INSTANCE = new OccupancySetDBHelper_Factory();
  }
}
