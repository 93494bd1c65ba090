/*
 * Dagger factory for DeviceDBLayer. It keeps one Provider per constructor argument, and on each
 * get it asks every provider for a value and passes the three values to newInstance. The static
 * create method wraps providers in a new factory, while newInstance builds a DeviceDBLayer
 * directly from values already obtained.
 */
package com.sydalor.cordova.wlx.lighting.database.devices;

import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDBLayer_Factory implements Factory<DeviceDBLayer> {
  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  public DeviceDBLayer_Factory(
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
  }

  @Override
  public DeviceDBLayer get() {
    return newInstance(
        iDevicesDBHelperProvider.get(), deviceUtilsProvider.get(), iDaylightSetDBHelperProvider.get());
  }

  public static DeviceDBLayer_Factory create(
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    return new DeviceDBLayer_Factory(
        iDevicesDBHelperProvider, deviceUtilsProvider, iDaylightSetDBHelperProvider);
  }

  /** Proxies {@link DeviceDBLayer#DeviceDBLayer}. */
  public static DeviceDBLayer newInstance(
      IDevicesDBHelper iDevicesDBHelper,
      DeviceUtils deviceUtils,
      IDaylightSetDBHelper iDaylightSetDBHelper) {
    return new DeviceDBLayer(iDevicesDBHelper, deviceUtils, iDaylightSetDBHelper);
  }
}
