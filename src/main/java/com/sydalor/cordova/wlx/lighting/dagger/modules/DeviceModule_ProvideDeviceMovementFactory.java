/*
 * Builds DeviceMovement objects from DeviceModule.provideDeviceMovement and eight dependencies:
 * area, zone, device and occupancy-set helpers, DeviceUtils, OccupancyUtils, an IZone and a
 * DeviceOccupancySettings. Providers are stored at construction and resolved only inside get(),
 * one value from each per call. Those values go to the static provideDeviceMovement, which calls
 * the module and refuses a null result. The DeviceOccupancySettings argument has the type that
 * DeviceModule_ProvideDeviceOccupancySettingsFactory produces. When that factory backs the
 * provider, each get() here also triggers its four helper lookups.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.callback.IZone;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideDeviceMovementFactory implements Factory<DeviceMovement> {
  /**
   * The receiver for the provideDeviceMovement call. It is stored as given, and nothing here
   * checks it for null before get() uses it.
   */
  private final DeviceModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<OccupancyUtils> occupancyUtilsProvider;

  private final Provider<IZone> iZoneProvider;

  private final Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider;

  /**
   * Every Provider parameter has a different type argument, and Java generics are invariant. As a
   * result, passing the providers in the wrong order to this constructor or to create fails to
   * compile rather than silently crossing dependencies.
   */
  public DeviceModule_ProvideDeviceMovementFactory(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<IZone> iZoneProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.occupancyUtilsProvider = occupancyUtilsProvider;
    this.iZoneProvider = iZoneProvider;
    this.deviceOccupancySettingsProvider = deviceOccupancySettingsProvider;
  }

  @Override
  public DeviceMovement get() {
    // All eight providers are queried on every call, in the order listed, before the module method
    // runs. If one throws, no DeviceMovement is built, and the values already obtained from
    // earlier providers are dropped.
    return provideDeviceMovement(
        module,
        iAreaDBHelperProvider.get(),
        iZoneDBHelperProvider.get(),
        iDevicesDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get(),
        deviceUtilsProvider.get(),
        occupancyUtilsProvider.get(),
        iZoneProvider.get(),
        deviceOccupancySettingsProvider.get());
  }

  /**
   * Equivalent to the constructor. Each call returns a new factory, so two factories from create
   * share only the providers passed in.
   */
  public static DeviceModule_ProvideDeviceMovementFactory create(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<IZone> iZoneProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
    return new DeviceModule_ProvideDeviceMovementFactory(
        module,
        iAreaDBHelperProvider,
        iZoneDBHelperProvider,
        iDevicesDBHelperProvider,
        iOccupancySetDBHelperProvider,
        deviceUtilsProvider,
        occupancyUtilsProvider,
        iZoneProvider,
        deviceOccupancySettingsProvider);
  }

  /**
   * Gives callers that already hold all eight dependencies a way to skip the providers.
   * checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
   * returning it.
   */
  public static DeviceMovement provideDeviceMovement(
      DeviceModule instance,
      IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper,
      IDevicesDBHelper iDevicesDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper,
      DeviceUtils deviceUtils,
      OccupancyUtils occupancyUtils,
      IZone iZone,
      DeviceOccupancySettings deviceOccupancySettings) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceMovement(
            iAreaDBHelper,
            iZoneDBHelper,
            iDevicesDBHelper,
            iOccupancySetDBHelper,
            deviceUtils,
            occupancyUtils,
            iZone,
            deviceOccupancySettings));
  }
}
