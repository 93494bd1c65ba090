/*
 * Supplies DeviceOccupancySettings objects through Dagger's Factory interface. It stores one
 * Provider for each constructor argument, and on each get() it resolves all four and passes them
 * to newInstance, which calls the constructor.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceOccupancySettings_Factory implements Factory<DeviceOccupancySettings> {
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  public DeviceOccupancySettings_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
  }

  @Override
  public DeviceOccupancySettings get() {
    // Each call returns a new DeviceOccupancySettings with its own task queue, so objects from
    // separate calls share no queued work.
    return newInstance(iAreaDBHelperProvider.get(), iOccupancySetDBHelperProvider.get(), iZoneDBHelperProvider.get(), iDevicesDBHelperProvider.get());
  }

  /**
   * Returns a new factory on every call; the Providers are stored, not called.
   */
  public static DeviceOccupancySettings_Factory create(
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    return new DeviceOccupancySettings_Factory(iAreaDBHelperProvider, iOccupancySetDBHelperProvider, iZoneDBHelperProvider, iDevicesDBHelperProvider);
  }

  /**
   * Builds the object from values the caller already holds, without going through any Provider.
   */
  public static DeviceOccupancySettings newInstance(IAreaDBHelper iAreaDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper, IZoneDBHelper iZoneDBHelper,
      IDevicesDBHelper iDevicesDBHelper) {
    return new DeviceOccupancySettings(iAreaDBHelper, iOccupancySetDBHelper, iZoneDBHelper, iDevicesDBHelper);
  }
}
