/*
 * Creates DeviceUnAssignFromOccupancy objects through
 * DeviceModule.provideDeviceUnAssignFromOccupancy, using seven dependencies: area, device, zone
 * and occupancy-set helpers, DeviceUtils, OccupancyUtils and a DeviceOccupancySettings. The module
 * and providers are fixed at construction. Each get() draws one value from each provider and
 * forwards them to the static provideDeviceUnAssignFromOccupancy, which calls the module and
 * rejects a null. Unlike the DeviceMovement factory, this one takes no IZone provider.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceUnAssignFromOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideDeviceUnAssignFromOccupancyFactory implements Factory<DeviceUnAssignFromOccupancy> {
  /**
   * The module whose provideDeviceUnAssignFromOccupancy method builds every result. Any state the
   * module holds is shared by all calls to get().
   */
  private final DeviceModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<OccupancyUtils> occupancyUtilsProvider;

  private final Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider;

  /**
   * The parameter order is area, devices, zone, occupancy-set, DeviceUtils, OccupancyUtils,
   * settings. It must match create, get and the static method. Because each Provider type argument
   * differs, a misordered call to this constructor does not compile.
   */
  public DeviceModule_ProvideDeviceUnAssignFromOccupancyFactory(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.occupancyUtilsProvider = occupancyUtilsProvider;
    this.deviceOccupancySettingsProvider = deviceOccupancySettingsProvider;
  }

  @Override
  public DeviceUnAssignFromOccupancy get() {
    // Calls every provider each time, so a provider that creates new objects yields fresh
    // dependencies for each DeviceUnAssignFromOccupancy. If the DeviceOccupancySettings provider
    // is the occupancy-settings factory shown here, this call also runs that factory's four helper
    // lookups and its module method.
    return provideDeviceUnAssignFromOccupancy(
        module,
        iAreaDBHelperProvider.get(),
        iDevicesDBHelperProvider.get(),
        iZoneDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get(),
        deviceUtilsProvider.get(),
        occupancyUtilsProvider.get(),
        deviceOccupancySettingsProvider.get());
  }

  /**
   * Builds a new factory around the given providers. It does not call any provider, so no
   * dependency is resolved until get() runs.
   */
  public static DeviceModule_ProvideDeviceUnAssignFromOccupancyFactory create(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
    return new DeviceModule_ProvideDeviceUnAssignFromOccupancyFactory(
        module,
        iAreaDBHelperProvider,
        iDevicesDBHelperProvider,
        iZoneDBHelperProvider,
        iOccupancySetDBHelperProvider,
        deviceUtilsProvider,
        occupancyUtilsProvider,
        deviceOccupancySettingsProvider);
  }

  /**
   * Usable directly when the seven dependencies are already at hand. A null from the module raises
   * NullPointerException in checkNotNullFromProvides, and a null instance fails at the module
   * call.
   */
  public static DeviceUnAssignFromOccupancy provideDeviceUnAssignFromOccupancy(
      DeviceModule instance,
      IAreaDBHelper iAreaDBHelper,
      IDevicesDBHelper iDevicesDBHelper,
      IZoneDBHelper iZoneDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper,
      DeviceUtils deviceUtils,
      OccupancyUtils occupancyUtils,
      DeviceOccupancySettings deviceOccupancySettings) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceUnAssignFromOccupancy(
            iAreaDBHelper,
            iDevicesDBHelper,
            iZoneDBHelper,
            iOccupancySetDBHelper,
            deviceUtils,
            occupancyUtils,
            deviceOccupancySettings));
  }
}
