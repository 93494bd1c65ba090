/*
 * Builds an IDeviceControl on demand by fetching an area DB helper and a zone DB helper and
 * passing them to DeviceModule.provideIDeviceControl, rejecting a null result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IDeviceControl;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideIDeviceControlFactory implements Factory<IDeviceControl> {
  private final DeviceModule module;

  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  public DeviceModule_ProvideIDeviceControlFactory(
      DeviceModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    this.module = module;
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
  }

  @Override
  public IDeviceControl get() {
    // Both providers are queried on every call, the area helper first. The factory caches nothing,
    // so whether the helpers or the control are reused depends on how the providers are scoped.
    return provideIDeviceControl(module, areaDBHelperProvider.get(), iZoneDBHelperProvider.get());
  }

  public static DeviceModule_ProvideIDeviceControlFactory create(
      DeviceModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    return new DeviceModule_ProvideIDeviceControlFactory(module, areaDBHelperProvider, iZoneDBHelperProvider);
  }

  public static IDeviceControl provideIDeviceControl(
      DeviceModule instance,
      IAreaDBHelper areaDBHelper,
      IZoneDBHelper iZoneDBHelper) {
    // Throws NullPointerException instead of returning null when the module method yields none.
    return Preconditions.checkNotNullFromProvides(instance.provideIDeviceControl(areaDBHelper, iZoneDBHelper));
  }
}
