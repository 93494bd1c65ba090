/*
 * Produces IOccupancy by taking five dependencies from their providers and passing them to
 * OccupancyModule.provideIOccupancy, then rejecting a null result. get() asks the providers again
 * on every call and keeps nothing, so repeated calls rerun the module method, which builds a new
 * OccupancyImpl each time. The static create and provideIOccupancy methods let wiring code build
 * the factory, or call the binding directly, without holding a factory instance.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancy;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyDBLayer;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OccupancyModule_ProvideIOccupancyFactory implements Factory<IOccupancy> {
  private final OccupancyModule module;

  /**
   * Each provider is stored without being called; nothing is fetched until get(), so building this
   * factory does not build any dependency.
   */
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<OccupancyDBLayer> occupancyDBLayerProvider;

  private final Provider<IGroup> iGroupProvider;

  private final Provider<OccupancyUtils> occupancyUtilsProvider;

  public OccupancyModule_ProvideIOccupancyFactory(
      OccupancyModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<OccupancyDBLayer> occupancyDBLayerProvider,
      Provider<IGroup> iGroupProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.occupancyDBLayerProvider = occupancyDBLayerProvider;
    this.iGroupProvider = iGroupProvider;
    this.occupancyUtilsProvider = occupancyUtilsProvider;
  }

  @Override
  public IOccupancy get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order: area
    // helper, set helper, DB layer, group, then utils. If one throws, the later ones are never
    // called and the module method is not reached.
    return provideIOccupancy(
        module,
        iAreaDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get(),
        occupancyDBLayerProvider.get(),
        iGroupProvider.get(),
        occupancyUtilsProvider.get());
  }

  public static OccupancyModule_ProvideIOccupancyFactory create(
      OccupancyModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<OccupancyDBLayer> occupancyDBLayerProvider,
      Provider<IGroup> iGroupProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider) {
    return new OccupancyModule_ProvideIOccupancyFactory(
        module,
        iAreaDBHelperProvider,
        iOccupancySetDBHelperProvider,
        occupancyDBLayerProvider,
        iGroupProvider,
        occupancyUtilsProvider);
  }

  public static IOccupancy provideIOccupancy(
      OccupancyModule instance,
      IAreaDBHelper iAreaDBHelper,
      IOccupancySetDBHelper occupancySetDBHelper,
      OccupancyDBLayer occupancyDBLayer,
      IGroup groupImpl,
      OccupancyUtils occupancyUtils) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, which
    // happens only after the module caught an exception from the OccupancyImpl constructor.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIOccupancy(
            iAreaDBHelper, occupancySetDBHelper, occupancyDBLayer, groupImpl, occupancyUtils));
  }
}
