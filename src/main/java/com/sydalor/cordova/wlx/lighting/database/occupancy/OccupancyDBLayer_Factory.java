/*
 * Supplies OccupancyDBLayer instances for Dagger injection. It keeps one provider for each of the
 * three constructor dependencies. get() asks each provider for a value and passes the three values
 * to the constructor, so every get() call builds a new layer. create wraps providers into a
 * factory, and newInstance builds a layer directly from ready values.
 */
package com.sydalor.cordova.wlx.lighting.database.occupancy;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OccupancyDBLayer_Factory implements Factory<OccupancyDBLayer> {
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<OccupancyUtils> occupancyUtilsProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  public OccupancyDBLayer_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.occupancyUtilsProvider = occupancyUtilsProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
  }

  @Override
  public OccupancyDBLayer get() {
    // Providers are asked in constructor parameter order, once each, on every get() call.
    return newInstance(iAreaDBHelperProvider.get(), occupancyUtilsProvider.get(), iOccupancySetDBHelperProvider.get());
  }

  public static OccupancyDBLayer_Factory create(
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    return new OccupancyDBLayer_Factory(iAreaDBHelperProvider, occupancyUtilsProvider, iOccupancySetDBHelperProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three dependencies.
   */
  public static OccupancyDBLayer newInstance(IAreaDBHelper iAreaDBHelper,
      OccupancyUtils occupancyUtils, IOccupancySetDBHelper iOccupancySetDBHelper) {
    return new OccupancyDBLayer(iAreaDBHelper, occupancyUtils, iOccupancySetDBHelper);
  }
}
