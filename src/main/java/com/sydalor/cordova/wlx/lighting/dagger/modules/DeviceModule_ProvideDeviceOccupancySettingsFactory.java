/*
 * Produces DeviceOccupancySettings through DeviceModule.provideDeviceOccupancySettings, fed by
 * area, occupancy-set, zone and device helpers. On every call, get() resolves the four providers
 * in that order. It then passes their values, with the stored module, to the static
 * provideDeviceOccupancySettings, which rejects a null from the module. Nothing is cached, so each
 * get() yields whatever the module method returns for that call.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideDeviceOccupancySettingsFactory implements Factory<DeviceOccupancySettings> {
  /**
   * Used only as the receiver of provideDeviceOccupancySettings. It stays fixed for the life of
   * this factory.
   */
  private final DeviceModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  public DeviceModule_ProvideDeviceOccupancySettingsFactory(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
  }

  @Override
  public DeviceOccupancySettings get() {
    // The argument order here is area, occupancy-set, zone, device. It follows this module
    // method's signature and differs from the order the DeviceUnAssignFromOccupancy factory uses.
    // Keep get, create and the static method aligned with the module signature when changing it.
    return provideDeviceOccupancySettings(
        module,
        iAreaDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get(),
        iZoneDBHelperProvider.get(),
        iDevicesDBHelperProvider.get());
  }

  public static DeviceModule_ProvideDeviceOccupancySettingsFactory create(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    return new DeviceModule_ProvideDeviceOccupancySettingsFactory(
        module,
        iAreaDBHelperProvider,
        iOccupancySetDBHelperProvider,
        iZoneDBHelperProvider,
        iDevicesDBHelperProvider);
  }

  public static DeviceOccupancySettings provideDeviceOccupancySettings(
      DeviceModule instance,
      IAreaDBHelper iAreaDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper,
      IZoneDBHelper iZoneDBHelper,
      IDevicesDBHelper iDevicesDBHelper) {
    // Throws NullPointerException through checkNotNullFromProvides if the module returns null, so
    // get() never hands out a null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceOccupancySettings(
            iAreaDBHelper,
            iOccupancySetDBHelper,
            iZoneDBHelper,
            iDevicesDBHelper));
  }
}
