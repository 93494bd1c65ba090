/*
 * Supplies DeviceDBLayer objects by delegating to DeviceModule.provideDeviceDBLayer. The
 * constructor or create stores the module and three providers. Each get() pulls one value from
 * every provider and passes them to the static provideDeviceDBLayer, which calls the module and
 * rejects a null result. No result is cached here, so every get() runs the module method again.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceDBLayer;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideDeviceDBLayerFactory implements Factory<DeviceDBLayer> {
  private final DeviceModule module;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  public DeviceModule_ProvideDeviceDBLayerFactory(
      DeviceModule module,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    this.module = module;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
  }

  @Override
  public DeviceDBLayer get() {
    // Java evaluates these arguments left to right, so the devices helper, then DeviceUtils, then
    // the daylight-set helper are obtained before the module method runs. A provider that throws
    // stops the call before any DeviceDBLayer is built.
    return provideDeviceDBLayer(
        module,
        iDevicesDBHelperProvider.get(),
        deviceUtilsProvider.get(),
        iDaylightSetDBHelperProvider.get());
  }

  public static DeviceModule_ProvideDeviceDBLayerFactory create(
      DeviceModule module,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    return new DeviceModule_ProvideDeviceDBLayerFactory(
        module,
        iDevicesDBHelperProvider,
        deviceUtilsProvider,
        iDaylightSetDBHelperProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies skip the providers. A null instance
   * fails with NullPointerException at the module call, and a null result throws from
   * checkNotNullFromProvides.
   */
  public static DeviceDBLayer provideDeviceDBLayer(
      DeviceModule instance,
      IDevicesDBHelper iDevicesDBHelper,
      DeviceUtils deviceUtils,
      IDaylightSetDBHelper iDaylightSetDBHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceDBLayer(iDevicesDBHelper, deviceUtils, iDaylightSetDBHelper));
  }
}
