/*
 * Produces OccupancyDBLayer by taking the area helper, OccupancyUtils and the occupancy-set helper
 * from their providers on each get() and passing them to OccupancyModule.provideOccupancyDBLayer,
 * then refusing a null result. The layer it builds is itself one of the inputs to the module's
 * IOccupancy binding.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyDBLayer;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OccupancyModule_ProvideOccupancyDBLayerFactory implements Factory<OccupancyDBLayer> {
  private final OccupancyModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<OccupancyUtils> occupancyUtilsProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  public OccupancyModule_ProvideOccupancyDBLayerFactory(
      OccupancyModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.occupancyUtilsProvider = occupancyUtilsProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
  }

  @Override
  public OccupancyDBLayer get() {
    // The three providers are called in the order listed, again on every call. A throwing
    // OccupancyUtils provider stops get() before the set helper is fetched.
    return provideOccupancyDBLayer(
        module,
        iAreaDBHelperProvider.get(),
        occupancyUtilsProvider.get(),
        iOccupancySetDBHelperProvider.get());
  }

  public static OccupancyModule_ProvideOccupancyDBLayerFactory create(
      OccupancyModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    return new OccupancyModule_ProvideOccupancyDBLayerFactory(
        module,
        iAreaDBHelperProvider,
        occupancyUtilsProvider,
        iOccupancySetDBHelperProvider);
  }

  public static OccupancyDBLayer provideOccupancyDBLayer(
      OccupancyModule instance,
      IAreaDBHelper iAreaDBHelper,
      OccupancyUtils occupancyUtils,
      IOccupancySetDBHelper occupancySetDBHelper) {
    // A null from the module means the OccupancyDBLayer constructor threw and the module caught
    // it; this call rethrows it as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOccupancyDBLayer(
            iAreaDBHelper, occupancyUtils, occupancySetDBHelper));
  }
}
