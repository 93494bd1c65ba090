/*
 * Builds DevicesDBHelper instances from providers for the area, zone, daylight-set and
 * occupancy-set helpers and for DeviceUtils. get() fetches one value from each provider when it is
 * called and hands them to newInstance, so every call makes a new DevicesDBHelper. The DeviceUtils
 * provider is resolved at that point too, so building a DevicesDBHelper this way also builds or
 * fetches a DeviceUtils with its own helpers.
 */
package com.sydalor.cordova.wlx.lighting.database.devices;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only providers, so nothing is created until get() runs.
 */
public final class DevicesDBHelper_Factory implements Factory<DevicesDBHelper> {
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  public DevicesDBHelper_Factory(
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
  }

  @Override
  public DevicesDBHelper get() {
    // Providers are read in the order area, zone, DeviceUtils, daylight set, occupancy set, the
    // same positional order newInstance hands to the constructor.
    return newInstance(
        iAreaDBHelperProvider.get(),
        iZoneDBHelperProvider.get(),
        deviceUtilsProvider.get(),
        iDaylightSetDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get());
  }

  public static DevicesDBHelper_Factory create(
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    return new DevicesDBHelper_Factory(
        iAreaDBHelperProvider,
        iZoneDBHelperProvider,
        deviceUtilsProvider,
        iDaylightSetDBHelperProvider,
        iOccupancySetDBHelperProvider);
  }

  /**
   * Lets callers build a DevicesDBHelper directly from helpers they already hold; the argument
   * order has to match the DevicesDBHelper constructor.
   */
  public static DevicesDBHelper newInstance(
      IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper,
      DeviceUtils deviceUtils,
      IDaylightSetDBHelper iDaylightSetDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper) {
    return new DevicesDBHelper(
        iAreaDBHelper,
        iZoneDBHelper,
        deviceUtils,
        iDaylightSetDBHelper,
        iOccupancySetDBHelper);
  }
}
