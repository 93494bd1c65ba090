/*
 * Produces a SingleDeviceMovement by resolving six dependencies and calling
 * DeviceModule.provideSingleDeviceMovement: four DB helpers, a DeviceUtils and a
 * DeviceOccupancySettings. It takes no IDevice or IDeviceConfig, so unlike the config factory it
 * needs no Lazy. The IDeviceConfig factory in this package also requests a SingleDeviceMovement,
 * so depending on how that provider is wired, each config build may run this factory's get() as
 * well.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.SingleDeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideSingleDeviceMovementFactory implements Factory<SingleDeviceMovement> {
  private final DeviceModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  /**
   * The IDeviceConfig factory also requests this, along with DeviceUtils and the same DB helper
   * types, so both objects may share these instances if the bindings are scoped.
   */
  private final Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider;

  public DeviceModule_ProvideSingleDeviceMovementFactory(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.deviceOccupancySettingsProvider = deviceOccupancySettingsProvider;
  }

  @Override
  public SingleDeviceMovement get() {
    // Providers are queried in parameter order, area helper first and occupancy settings last; a
    // failure in any of them leaves the module method uncalled.
    return provideSingleDeviceMovement(
        module,
        iAreaDBHelperProvider.get(),
        iZoneDBHelperProvider.get(),
        iDevicesDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get(),
        deviceUtilsProvider.get(),
        deviceOccupancySettingsProvider.get());
  }

  public static DeviceModule_ProvideSingleDeviceMovementFactory create(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
    return new DeviceModule_ProvideSingleDeviceMovementFactory(module, iAreaDBHelperProvider, iZoneDBHelperProvider, iDevicesDBHelperProvider, iOccupancySetDBHelperProvider, deviceUtilsProvider, deviceOccupancySettingsProvider);
  }

  public static SingleDeviceMovement provideSingleDeviceMovement(
      DeviceModule instance,
      IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper,
      IDevicesDBHelper iDevicesDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper,
      DeviceUtils deviceUtils,
      DeviceOccupancySettings deviceOccupancySettings) {
    // A null from the module becomes a NullPointerException, which keeps the non-null contract of
    // a @Provides method.
    return Preconditions.checkNotNullFromProvides(instance.provideSingleDeviceMovement(iAreaDBHelper, iZoneDBHelper, iDevicesDBHelper, iOccupancySetDBHelper, deviceUtils, deviceOccupancySettings));
  }
}
