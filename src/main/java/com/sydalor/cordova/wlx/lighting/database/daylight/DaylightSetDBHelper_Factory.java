/*
 * Dagger factory that builds DaylightSetDBHelper instances, giving each one a lazily resolved
 * devices helper rather than a ready instance.
 */
package com.sydalor.cordova.wlx.lighting.database.daylight;

import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaylightSetDBHelper_Factory implements Factory<DaylightSetDBHelper> {
  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  public DaylightSetDBHelper_Factory(Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
  }

  @Override
  public DaylightSetDBHelper get() {
    // DoubleCheck.lazy puts off the provider lookup until the helper first calls get on the Lazy,
    // then caches that value; each factory get still creates a new helper with its own Lazy.
    return newInstance(DoubleCheck.lazy(iDevicesDBHelperProvider));
  }

  public static DaylightSetDBHelper_Factory create(
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    return new DaylightSetDBHelper_Factory(iDevicesDBHelperProvider);
  }

  public static DaylightSetDBHelper newInstance(Lazy<IDevicesDBHelper> iDevicesDBHelper) {
    return new DaylightSetDBHelper(iDevicesDBHelper);
  }
}
