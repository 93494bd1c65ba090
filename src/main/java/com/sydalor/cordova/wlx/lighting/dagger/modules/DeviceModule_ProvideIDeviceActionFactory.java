/*
 * Provides IDeviceAction by passing an area helper and a devices helper to
 * DeviceModule.provideIDeviceAction. Each get() resolves both providers, then the static
 * provideIDeviceAction calls the module and rejects a null. Nothing is cached between calls.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IDeviceAction;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideIDeviceActionFactory implements Factory<IDeviceAction> {
  private final DeviceModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  public DeviceModule_ProvideIDeviceActionFactory(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
  }

  @Override
  public IDeviceAction get() {
    // The area helper is fetched before the devices helper. If either provider throws, the module
    // method is not reached.
    return provideIDeviceAction(
        module, iAreaDBHelperProvider.get(), iDevicesDBHelperProvider.get());
  }

  public static DeviceModule_ProvideIDeviceActionFactory create(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    return new DeviceModule_ProvideIDeviceActionFactory(
        module, iAreaDBHelperProvider, iDevicesDBHelperProvider);
  }

  public static IDeviceAction provideIDeviceAction(
      DeviceModule instance,
      IAreaDBHelper iAreaDBHelper,
      IDevicesDBHelper iDevicesDBHelper) {
    // A null result from the module raises NullPointerException here instead of being returned to
    // the caller of get().
    return Preconditions.checkNotNullFromProvides(
        instance.provideIDeviceAction(iAreaDBHelper, iDevicesDBHelper));
  }
}
