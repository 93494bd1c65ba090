/*
 * Supplies DeviceAssignToOccupancy by calling DeviceModule.provideDeviceAssignToOccupancy with
 * area, zone, occupancy-set and devices helpers plus a DeviceUtils. The constructor only records
 * the module and five providers. get() resolves each provider once per call and passes the values
 * to the static method, which checks the module's result for null. The binding is unscoped in the
 * module, so every get() yields a new DeviceAssignToOccupancy with freshly resolved dependencies.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceAssignToOccupancy;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideDeviceAssignToOccupancyFactory implements Factory<DeviceAssignToOccupancy> {
  private final DeviceModule module;

  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  /**
   * Providers are stored unread. A provider that fails only affects later get() calls, not
   * construction of this factory.
   */
  public DeviceModule_ProvideDeviceAssignToOccupancyFactory(DeviceModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.module = module;
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public DeviceAssignToOccupancy get() {
    // Arguments are resolved left to right: area, zone, occupancy set, devices, then DeviceUtils.
    // When the devices provider builds a DevicesDBHelper, it takes its own DeviceUtils, so this
    // call ends up with two separate DeviceUtils instances.
    return provideDeviceAssignToOccupancy(
        module,
        areaDBHelperProvider.get(),
        iZoneDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get(),
        iDevicesDBHelperProvider.get(),
        deviceUtilsProvider.get());
  }

  /**
   * Static constructor used for wiring. It only wraps the module and the five providers and
   * creates no dependency.
   */
  public static DeviceModule_ProvideDeviceAssignToOccupancyFactory create(DeviceModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new DeviceModule_ProvideDeviceAssignToOccupancyFactory(module, areaDBHelperProvider, iZoneDBHelperProvider, iOccupancySetDBHelperProvider, iDevicesDBHelperProvider, deviceUtilsProvider);
  }

  public static DeviceAssignToOccupancy provideDeviceAssignToOccupancy(DeviceModule instance,
      IAreaDBHelper iAreaDBHelper, IZoneDBHelper iZoneDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper, IDevicesDBHelper iDevicesDBHelper,
      DeviceUtils deviceUtils) {
    // checkNotNullFromProvides throws NullPointerException on a null module result. Because the
    // module method returns a new object directly, this check passes unless that method changes.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceAssignToOccupancy(iAreaDBHelper, iZoneDBHelper, iOccupancySetDBHelper, iDevicesDBHelper, deviceUtils));
  }
}
