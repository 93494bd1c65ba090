/*
 * Builds DayLightSetServiceImpl for Dagger from three providers of database helpers. Each get call
 * queries every provider again and constructs a new service. Whether the helpers are shared
 * between services therefore depends on how the providers are bound. create only wraps the
 * providers, and newInstance builds a service straight from helpers that are already available.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.daylightset;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayLightSetServiceImpl_Factory implements Factory<DayLightSetServiceImpl> {
  /**
   * The providers are kept unresolved and are queried only when get runs, not when the factory is
   * constructed.
   */
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  public DayLightSetServiceImpl_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
  }

  @Override
  public DayLightSetServiceImpl get() {
    // Arguments are passed in the service constructor's order: area helper, then daylight set
    // helper, then devices helper.
    return newInstance(areaDBHelperProvider.get(), iDaylightSetDBHelperProvider.get(), iDevicesDBHelperProvider.get());
  }

  public static DayLightSetServiceImpl_Factory create(
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    return new DayLightSetServiceImpl_Factory(areaDBHelperProvider, iDaylightSetDBHelperProvider, iDevicesDBHelperProvider);
  }

  /**
   * Called by get once the providers have been resolved. It can also be called directly with
   * helpers the caller already holds.
   */
  public static DayLightSetServiceImpl newInstance(IAreaDBHelper iAreaDBHelper,
      IDaylightSetDBHelper iDaylightSetDBHelper, IDevicesDBHelper iDevicesDBHelper) {
    return new DayLightSetServiceImpl(iAreaDBHelper, iDaylightSetDBHelper, iDevicesDBHelper);
  }
}
