/*
 * Builds SiteDBHelper objects for Dagger from five providers, one each for the area, zone,
 * occupancy-set, scene and daylight-set helpers. The constructor only stores the providers. get()
 * asks each provider for a value and passes the five results to newInstance, which calls the
 * SiteDBHelper constructor. Nothing is cached here, so every get() call yields a new SiteDBHelper.
 */
package com.sydalor.cordova.wlx.lighting.database.sites;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteDBHelper_Factory implements Factory<SiteDBHelper> {
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  public SiteDBHelper_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
  }

  @Override
  public SiteDBHelper get() {
    // The providers are queried left to right in constructor-parameter order. Whether each one
    // returns a shared or a fresh helper is up to that provider, not this factory.
    return newInstance(areaDBHelperProvider.get(), iZoneDBHelperProvider.get(), iOccupancySetDBHelperProvider.get(), iSceneDBHelperProvider.get(), iDaylightSetDBHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It adds no checks, so a null provider is
   * only noticed when get() dereferences it.
   */
  public static SiteDBHelper_Factory create(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    return new SiteDBHelper_Factory(areaDBHelperProvider, iZoneDBHelperProvider, iOccupancySetDBHelperProvider, iSceneDBHelperProvider, iDaylightSetDBHelperProvider);
  }

  /**
   * Builds a SiteDBHelper from helpers that are already resolved, without using the providers. The
   * argument order must match the SiteDBHelper constructor.
   */
  public static SiteDBHelper newInstance(IAreaDBHelper areaDBHelper, IZoneDBHelper iZoneDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper, ISceneDBHelper iSceneDBHelper,
      IDaylightSetDBHelper iDaylightSetDBHelper) {
    return new SiteDBHelper(areaDBHelper, iZoneDBHelper, iOccupancySetDBHelper, iSceneDBHelper, iDaylightSetDBHelper);
  }
}
