/*
 * Produces a DaylightSetDBLayer by reading the IDaylightSetDBHelper provider and handing the
 * helper to DaylightSetModule.provideDaylightSetDBLayer; the provider is read anew on every get().
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaylightSetModule_ProvideDaylightSetDBLayerFactory
    implements Factory<DaylightSetDBLayer> {
  private final DaylightSetModule module;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  public DaylightSetModule_ProvideDaylightSetDBLayerFactory(
      DaylightSetModule module,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    this.module = module;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
  }

  @Override
  public DaylightSetDBLayer get() {
    // Reading the helper provider here, rather than in the constructor, delays building the
    // helper, and with it the helper's Lazy devices handle, until a layer is actually requested.
    return provideDaylightSetDBLayer(module, iDaylightSetDBHelperProvider.get());
  }

  public static DaylightSetModule_ProvideDaylightSetDBLayerFactory create(
      DaylightSetModule module,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    return new DaylightSetModule_ProvideDaylightSetDBLayerFactory(module, iDaylightSetDBHelperProvider);
  }

  public static DaylightSetDBLayer provideDaylightSetDBLayer(DaylightSetModule instance,
      IDaylightSetDBHelper daylightSetDBHelper) {
    // A null returned by the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDaylightSetDBLayer(daylightSetDBHelper));
  }
}
