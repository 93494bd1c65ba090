/*
 * Produces an AreaDBLayer for Dagger from seven dependencies: the area helper, zone layer, zone
 * utils, occupancy utils, scene helper, area utils and occupancy layer. Each dependency has its
 * own provider, stored at construction and read only when get() runs, so constructing the factory
 * builds nothing. get() passes the resolved objects to the static proxy, which calls
 * AreaModule.provideAreaDBLayer and rejects a null result. All seven parameter types differ, so an
 * argument put in the wrong slot fails to compile instead of wiring the wrong object.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBLayer;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaUtils;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyDBLayer;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaModule_ProvideAreaDBLayerFactory implements Factory<AreaDBLayer> {
  /**
   * Module whose provideAreaDBLayer does the actual construction; every get() uses this same
   * instance.
   */
  private final AreaModule module;

  /**
   * The area helper binding in AreaModule is unscoped, so each get() receives a new AreaDBHelper
   * from this provider.
   */
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<ZoneDBLayer> zoneDBLayerProvider;

  private final Provider<ZoneUtils> zoneUtilsProvider;

  private final Provider<OccupancyUtils> occupancyUtilsProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  private final Provider<AreaUtils> areaUtilsProvider;

  private final Provider<OccupancyDBLayer> occupancyDBLayerProvider;

  public AreaModule_ProvideAreaDBLayerFactory(
      AreaModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<ZoneDBLayer> zoneDBLayerProvider,
      Provider<ZoneUtils> zoneUtilsProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider,
      Provider<AreaUtils> areaUtilsProvider,
      Provider<OccupancyDBLayer> occupancyDBLayerProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.zoneDBLayerProvider = zoneDBLayerProvider;
    this.zoneUtilsProvider = zoneUtilsProvider;
    this.occupancyUtilsProvider = occupancyUtilsProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
    this.areaUtilsProvider = areaUtilsProvider;
    this.occupancyDBLayerProvider = occupancyDBLayerProvider;
  }

  @Override
  public AreaDBLayer get() {
    // The seven dependencies are resolved left to right in parameter order. If one provider
    // throws, the later ones are not asked and no AreaDBLayer is built.
    return provideAreaDBLayer(
        module,
        iAreaDBHelperProvider.get(),
        zoneDBLayerProvider.get(),
        zoneUtilsProvider.get(),
        occupancyUtilsProvider.get(),
        iSceneDBHelperProvider.get(),
        areaUtilsProvider.get(),
        occupancyDBLayerProvider.get());
  }

  /**
   * Has the same effect as the constructor; the component can build the factory through this
   * static method.
   */
  public static AreaModule_ProvideAreaDBLayerFactory create(
      AreaModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<ZoneDBLayer> zoneDBLayerProvider,
      Provider<ZoneUtils> zoneUtilsProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider,
      Provider<AreaUtils> areaUtilsProvider,
      Provider<OccupancyDBLayer> occupancyDBLayerProvider) {
    return new AreaModule_ProvideAreaDBLayerFactory(
        module,
        iAreaDBHelperProvider,
        zoneDBLayerProvider,
        zoneUtilsProvider,
        occupancyUtilsProvider,
        iSceneDBHelperProvider,
        areaUtilsProvider,
        occupancyDBLayerProvider);
  }

  /** Proxies {@link AreaModule#provideAreaDBLayer(IAreaDBHelper, ZoneDBLayer, ZoneUtils, OccupancyUtils, ISceneDBHelper, AreaUtils, OccupancyDBLayer)}. */
  public static AreaDBLayer provideAreaDBLayer(
      AreaModule instance,
      IAreaDBHelper _iAreaDBHelper,
      ZoneDBLayer _zoneDBLayer,
      ZoneUtils _zoneUtils,
      OccupancyUtils _occupancyUtils,
      ISceneDBHelper _iSceneDBHelper,
      AreaUtils _areaUtils,
      OccupancyDBLayer _occupancyDBLayer) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAreaDBLayer(
        _iAreaDBHelper,
        _zoneDBLayer,
        _zoneUtils,
        _occupancyUtils,
        _iSceneDBHelper,
        _areaUtils,
        _occupancyDBLayer));
  }
}
