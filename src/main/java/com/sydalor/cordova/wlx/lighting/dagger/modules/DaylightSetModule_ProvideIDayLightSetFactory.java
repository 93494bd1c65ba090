/*
 * Creates IDayLightSet instances by reading three database helper providers and passing the
 * helpers to DaylightSetModule.provideIDayLightSet, which builds a DayLightSetServiceImpl. The
 * providers are stored at construction and read only inside get(), once each per call.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IDayLightSet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaylightSetModule_ProvideIDayLightSetFactory
    implements Factory<IDayLightSet> {
  private final DaylightSetModule module;

  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  /**
   * Only stores references; no provider is read during construction.
   */
  public DaylightSetModule_ProvideIDayLightSetFactory(
      DaylightSetModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    this.module = module;
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
  }

  @Override
  public IDayLightSet get() {
    // Reads the area, daylight-set and devices helpers in that order, matching the module method's
    // parameters, so a failure in an earlier read skips the later ones.
    return provideIDayLightSet(module, areaDBHelperProvider.get(), iDaylightSetDBHelperProvider.get(), iDevicesDBHelperProvider.get());
  }

  /**
   * Static creation path, equivalent to the constructor.
   */
  public static DaylightSetModule_ProvideIDayLightSetFactory create(
      DaylightSetModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    return new DaylightSetModule_ProvideIDayLightSetFactory(module, areaDBHelperProvider, iDaylightSetDBHelperProvider, iDevicesDBHelperProvider);
  }

  public static IDayLightSet provideIDayLightSet(DaylightSetModule instance,
      IAreaDBHelper areaDBHelper, IDaylightSetDBHelper daylightSetDBHelper,
      IDevicesDBHelper devicesDBHelper) {
    // A null result from the module method is rejected with a NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideIDayLightSet(areaDBHelper, daylightSetDBHelper, devicesDBHelper));
  }
}
