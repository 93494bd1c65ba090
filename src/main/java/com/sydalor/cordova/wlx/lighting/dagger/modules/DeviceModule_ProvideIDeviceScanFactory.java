/*
 * Creates an IDeviceScan from an area DB helper and a devices DB helper by delegating to
 * DeviceModule.provideIDeviceScan, with a non-null check on the result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IDeviceScan;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideIDeviceScanFactory implements Factory<IDeviceScan> {
  private final DeviceModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  public DeviceModule_ProvideIDeviceScanFactory(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
  }

  @Override
  public IDeviceScan get() {
    // The area helper is fetched before the devices helper, and both are fetched again on every
    // call because this factory keeps no result between calls.
    return provideIDeviceScan(module, iAreaDBHelperProvider.get(), iDevicesDBHelperProvider.get());
  }

  public static DeviceModule_ProvideIDeviceScanFactory create(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    return new DeviceModule_ProvideIDeviceScanFactory(module, iAreaDBHelperProvider, iDevicesDBHelperProvider);
  }

  public static IDeviceScan provideIDeviceScan(
      DeviceModule instance,
      IAreaDBHelper iAreaDBHelper,
      IDevicesDBHelper iDevicesDBHelper) {
    // A null from the module is turned into a NullPointerException, so callers never receive a
    // null scan object.
    return Preconditions.checkNotNullFromProvides(instance.provideIDeviceScan(iAreaDBHelper, iDevicesDBHelper));
  }
}
