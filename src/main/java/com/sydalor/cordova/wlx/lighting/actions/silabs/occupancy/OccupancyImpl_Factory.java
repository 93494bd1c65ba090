/*
 * Dagger Factory that builds OccupancyImpl from five providers. On every get() it takes a value
 * from each provider and passes them to the constructor in its parameter order.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.occupancy;

import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyDBLayer;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OccupancyImpl_Factory implements Factory<OccupancyImpl> {
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<OccupancyDBLayer> occupancyDBLayerProvider;

  private final Provider<IGroup> iGroupProvider;

  private final Provider<OccupancyUtils> occupancyUtilsProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public OccupancyImpl_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<OccupancyDBLayer> occupancyDBLayerProvider, Provider<IGroup> iGroupProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.occupancyDBLayerProvider = occupancyDBLayerProvider;
    this.iGroupProvider = iGroupProvider;
    this.occupancyUtilsProvider = occupancyUtilsProvider;
  }

  @Override
  public OccupancyImpl get() {
    return newInstance(iAreaDBHelperProvider.get(), iOccupancySetDBHelperProvider.get(), occupancyDBLayerProvider.get(), iGroupProvider.get(), occupancyUtilsProvider.get());
  }

  /**
   * Static entry point that wraps the five providers in a new factory.
   */
  public static OccupancyImpl_Factory create(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<OccupancyDBLayer> occupancyDBLayerProvider, Provider<IGroup> iGroupProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider) {
    return new OccupancyImpl_Factory(iAreaDBHelperProvider, iOccupancySetDBHelperProvider, occupancyDBLayerProvider, iGroupProvider, occupancyUtilsProvider);
  }

  /**
   * Constructs directly from ready instances, bypassing the providers; get() also builds through
   * this method.
   */
  public static OccupancyImpl newInstance(IAreaDBHelper iAreaDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper, OccupancyDBLayer occupancyDBLayer, IGroup iGroup,
      OccupancyUtils occupancyUtils) {
    return new OccupancyImpl(iAreaDBHelper, iOccupancySetDBHelper, occupancyDBLayer, iGroup, occupancyUtils);
  }
}
