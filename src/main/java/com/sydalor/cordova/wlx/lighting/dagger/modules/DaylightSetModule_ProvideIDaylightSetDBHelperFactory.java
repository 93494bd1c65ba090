/*
 * Builds an IDaylightSetDBHelper by handing DaylightSetModule.provideIDaylightSetDBHelper a Lazy
 * view of the devices helper provider, instead of a devices helper that has already been resolved.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaylightSetModule_ProvideIDaylightSetDBHelperFactory
    implements Factory<IDaylightSetDBHelper> {
  private final DaylightSetModule module;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  public DaylightSetModule_ProvideIDaylightSetDBHelperFactory(
      DaylightSetModule module,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    this.module = module;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
  }

  @Override
  public IDaylightSetDBHelper get() {
    // DoubleCheck.lazy wraps the provider so the devices helper is created on the first Lazy.get()
    // and the same object is returned on later reads; since a new Lazy is made on every call here,
    // that caching is per daylight-set helper, not shared across them.
    return provideIDaylightSetDBHelper(module, DoubleCheck.lazy(iDevicesDBHelperProvider));
  }

  public static DaylightSetModule_ProvideIDaylightSetDBHelperFactory create(
      DaylightSetModule module,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    return new DaylightSetModule_ProvideIDaylightSetDBHelperFactory(module, iDevicesDBHelperProvider);
  }

  public static IDaylightSetDBHelper provideIDaylightSetDBHelper(DaylightSetModule instance,
      Lazy<IDevicesDBHelper> devicesDBHelperLazy) {
    // A null returned by the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIDaylightSetDBHelper(devicesDBHelperLazy));
  }
}
