/*
 * Dagger factory that builds SingleDeviceMovement from six providers, one for each constructor
 * argument. The providers are stored at construction, and every get call asks each of them again,
 * so whether dependencies are shared depends on how they are bound.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.binding;

import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleDeviceMovement_Factory implements Factory<SingleDeviceMovement> {
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider;

  public SingleDeviceMovement_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.deviceOccupancySettingsProvider = deviceOccupancySettingsProvider;
  }

  /**
   * Creates a new instance on each call; it keeps no cache, so any scoping is left to the
   * component that holds this factory.
   */
  @Override
  public SingleDeviceMovement get() {
    return newInstance(iAreaDBHelperProvider.get(), iZoneDBHelperProvider.get(), iDevicesDBHelperProvider.get(), iOccupancySetDBHelperProvider.get(), deviceUtilsProvider.get(), deviceOccupancySettingsProvider.get());
  }

  /**
   * Static entry point that wraps the six providers; it only calls the constructor.
   */
  public static SingleDeviceMovement_Factory create(
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
    return new SingleDeviceMovement_Factory(iAreaDBHelperProvider, iZoneDBHelperProvider, iDevicesDBHelperProvider, iOccupancySetDBHelperProvider, deviceUtilsProvider, deviceOccupancySettingsProvider);
  }

  /**
   * Builds an instance directly from already-resolved dependencies, without providers, for callers
   * that hold the objects themselves.
   */
  public static SingleDeviceMovement newInstance(IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper, IDevicesDBHelper iDevicesDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper, DeviceUtils deviceUtils,
      DeviceOccupancySettings deviceOccupancySettings) {
    return new SingleDeviceMovement(iAreaDBHelper, iZoneDBHelper, iDevicesDBHelper, iOccupancySetDBHelper, deviceUtils, deviceOccupancySettings);
  }
}
