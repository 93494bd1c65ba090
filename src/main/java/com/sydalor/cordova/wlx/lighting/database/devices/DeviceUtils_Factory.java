/*
 * Builds DeviceUtils instances from five providers, one for each database helper its constructor
 * takes. get() asks every provider for a helper at the moment it is called and passes the results
 * to newInstance, so each get() produces a new DeviceUtils. create wraps an existing set of
 * providers, and newInstance builds an instance straight from helpers the caller already holds.
 */
package com.sydalor.cordova.wlx.lighting.database.devices;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than helpers, so a helper is fetched only when an instance is built.
 */
public final class DeviceUtils_Factory implements Factory<DeviceUtils> {
  private final Provider<ISiteDBHelper> iSiteDBHelperProvider;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  public DeviceUtils_Factory(
      Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    this.iSiteDBHelperProvider = iSiteDBHelperProvider;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
  }

  @Override
  public DeviceUtils get() {
    // Each call fetches fresh values from all five providers in constructor order, so the scope of
    // each provider decides whether helpers are shared between instances.
    return newInstance(
        iSiteDBHelperProvider.get(),
        iAreaDBHelperProvider.get(),
        iZoneDBHelperProvider.get(),
        iDaylightSetDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get());
  }

  public static DeviceUtils_Factory create(
      Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    return new DeviceUtils_Factory(
        iSiteDBHelperProvider,
        iAreaDBHelperProvider,
        iZoneDBHelperProvider,
        iDaylightSetDBHelperProvider,
        iOccupancySetDBHelperProvider);
  }

  /**
   * The arguments are passed in the order site, area, zone, daylight set, occupancy set, which has
   * to match the DeviceUtils constructor.
   */
  public static DeviceUtils newInstance(
      ISiteDBHelper iSiteDBHelper,
      IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper,
      IDaylightSetDBHelper iDaylightSetDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper) {
    return new DeviceUtils(
        iSiteDBHelper,
        iAreaDBHelper,
        iZoneDBHelper,
        iDaylightSetDBHelper,
        iOccupancySetDBHelper);
  }
}
