/*
 * Produces DeviceUtils through DeviceModule.provideDeviceUtils from five helpers: site, area,
 * zone, daylight-set and occupancy-set. Each get() resolves those providers in that order, then
 * the static provideDeviceUtils calls the module and rejects a null result. DeviceUtils is itself
 * an input to the DeviceDBLayer, DeviceMovement, DeviceUnAssignFromOccupancy and devices-helper
 * factories here, so this factory sits underneath those. It needs no devices helper and no
 * DeviceUtils of its own.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideDeviceUtilsFactory implements Factory<DeviceUtils> {
  /**
   * The module used for every provideDeviceUtils call. It is kept as passed, without a null check.
   */
  private final DeviceModule module;

  /**
   * The site helper is the only dependency among these factories that only DeviceUtils asks for.
   */
  private final Provider<ISiteDBHelper> iSiteDBHelperProvider;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  public DeviceModule_ProvideDeviceUtilsFactory(
      DeviceModule module,
      Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    this.module = module;
    this.iSiteDBHelperProvider = iSiteDBHelperProvider;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
  }

  @Override
  public DeviceUtils get() {
    // Resolves all five providers per call before the module runs. No DeviceUtils is kept, so each
    // factory that needs one reaches the module again through this call whenever it is wired to
    // this factory.
    return provideDeviceUtils(
        module,
        iSiteDBHelperProvider.get(),
        iAreaDBHelperProvider.get(),
        iZoneDBHelperProvider.get(),
        iDaylightSetDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get());
  }

  /**
   * Same as the constructor. No provider is touched until get().
   */
  public static DeviceModule_ProvideDeviceUtilsFactory create(
      DeviceModule module,
      Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    return new DeviceModule_ProvideDeviceUtilsFactory(
        module,
        iSiteDBHelperProvider,
        iAreaDBHelperProvider,
        iZoneDBHelperProvider,
        iDaylightSetDBHelperProvider,
        iOccupancySetDBHelperProvider);
  }

  public static DeviceUtils provideDeviceUtils(
      DeviceModule instance,
      ISiteDBHelper iSiteDBHelper,
      IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper,
      IDaylightSetDBHelper iDaylightSetDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper) {
    // A null from the module becomes a NullPointerException here, so the factories that take a
    // DeviceUtils never receive null from this path.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceUtils(
            iSiteDBHelper,
            iAreaDBHelper,
            iZoneDBHelper,
            iDaylightSetDBHelper,
            iOccupancySetDBHelper));
  }
}
