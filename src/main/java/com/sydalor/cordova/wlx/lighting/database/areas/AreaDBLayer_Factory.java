/*
 * Builds AreaDBLayer instances for Dagger from seven providers, one for each constructor argument.
 * create stores the providers in a new factory. get asks each provider for a value on every call
 * and passes the values to newInstance in constructor order. newInstance is the plain constructor
 * call and needs no providers.
 */
package com.sydalor.cordova.wlx.lighting.database.areas;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyDBLayer;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaDBLayer_Factory implements Factory<AreaDBLayer> {
  /**
   * The factory holds providers, not values; get reads all seven again on every call, so whether
   * AreaDBLayer instances share collaborators depends on how each provider is scoped.
   */
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<ZoneDBLayer> zoneDBLayerProvider;

  private final Provider<ZoneUtils> zoneUtilsProvider;

  private final Provider<OccupancyUtils> occupancyUtilsProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  private final Provider<AreaUtils> areaUtilsProvider;

  private final Provider<OccupancyDBLayer> occupancyDBLayerProvider;

  public AreaDBLayer_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<ZoneDBLayer> zoneDBLayerProvider, Provider<ZoneUtils> zoneUtilsProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider, Provider<AreaUtils> areaUtilsProvider,
      Provider<OccupancyDBLayer> occupancyDBLayerProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.zoneDBLayerProvider = zoneDBLayerProvider;
    this.zoneUtilsProvider = zoneUtilsProvider;
    this.occupancyUtilsProvider = occupancyUtilsProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
    this.areaUtilsProvider = areaUtilsProvider;
    this.occupancyDBLayerProvider = occupancyDBLayerProvider;
  }

  /**
   * Returns a new AreaDBLayer on each call, querying the providers in the order iAreaDBHelper,
   * zoneDBLayer, zoneUtils, occupancyUtils, iSceneDBHelper, areaUtils, occupancyDBLayer.
   */
  @Override
  public AreaDBLayer get() {
    return newInstance(iAreaDBHelperProvider.get(), zoneDBLayerProvider.get(), zoneUtilsProvider.get(), occupancyUtilsProvider.get(), iSceneDBHelperProvider.get(), areaUtilsProvider.get(), occupancyDBLayerProvider.get());
  }

  /**
   * Unlike AreaDBHelper_Factory, this returns a new factory on every call rather than a shared
   * one.
   */
  public static AreaDBLayer_Factory create(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<ZoneDBLayer> zoneDBLayerProvider, Provider<ZoneUtils> zoneUtilsProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider, Provider<AreaUtils> areaUtilsProvider,
      Provider<OccupancyDBLayer> occupancyDBLayerProvider) {
    return new AreaDBLayer_Factory(iAreaDBHelperProvider, zoneDBLayerProvider, zoneUtilsProvider, occupancyUtilsProvider, iSceneDBHelperProvider, areaUtilsProvider, occupancyDBLayerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build an AreaDBLayer without providers.
   */
  public static AreaDBLayer newInstance(IAreaDBHelper iAreaDBHelper, ZoneDBLayer zoneDBLayer,
      ZoneUtils zoneUtils, OccupancyUtils occupancyUtils, ISceneDBHelper iSceneDBHelper,
      AreaUtils areaUtils, OccupancyDBLayer occupancyDBLayer) {
    return new AreaDBLayer(iAreaDBHelper, zoneDBLayer, zoneUtils, occupancyUtils, iSceneDBHelper, areaUtils, occupancyDBLayer);
  }
}
