/*
 * Supplies the IDevicesDBHelper interface by calling DeviceModule.provideDevicesDBHelper with area
 * and zone helpers, DeviceUtils, and daylight-set and occupancy-set helpers. get() resolves the
 * providers in that order each call and hands them to the static provideDevicesDBHelper, which
 * checks the module's result for null. The return type is the interface, so callers see only
 * IDevicesDBHelper, whatever class the module builds. The DeviceDBLayer, DeviceMovement,
 * DeviceOccupancySettings, DeviceUnAssignFromOccupancy and IDeviceAction factories all take this
 * helper type as input.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideDevicesDBHelperFactory implements Factory<IDevicesDBHelper> {
  private final DeviceModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  /**
   * A DeviceUtils provider. When it is backed by the DeviceUtils factory, each get() here first
   * runs that factory's five helper lookups.
   */
  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  public DeviceModule_ProvideDevicesDBHelperFactory(DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider, Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
  }

  @Override
  public IDevicesDBHelper get() {
    // All five providers are queried in argument order before the module runs. A throw from any of
    // them ends the call with no helper created.
    return provideDevicesDBHelper(module, iAreaDBHelperProvider.get(), iZoneDBHelperProvider.get(),
        deviceUtilsProvider.get(), iDaylightSetDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get());
  }

  /**
   * Returns a new factory without resolving any provider. Resolution waits until get().
   */
  public static DeviceModule_ProvideDevicesDBHelperFactory create(DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider, Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    return new DeviceModule_ProvideDevicesDBHelperFactory(module, iAreaDBHelperProvider,
        iZoneDBHelperProvider, deviceUtilsProvider, iDaylightSetDBHelperProvider,
        iOccupancySetDBHelperProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when the module returns null,
   * rather than passing null on to the factories that depend on this helper.
   */
  public static IDevicesDBHelper provideDevicesDBHelper(DeviceModule instance,
      IAreaDBHelper iAreaDBHelper, IZoneDBHelper iZoneDBHelper, DeviceUtils deviceUtils,
      IDaylightSetDBHelper iDaylightSetDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicesDBHelper(iAreaDBHelper,
        iZoneDBHelper, deviceUtils, iDaylightSetDBHelper, iOccupancySetDBHelper));
  }
}
