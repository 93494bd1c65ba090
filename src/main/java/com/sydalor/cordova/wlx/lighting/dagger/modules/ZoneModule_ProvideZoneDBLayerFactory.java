/*
 * Builds a ZoneDBLayer for dependency injection by taking an area helper, zone helper, ZoneUtils
 * and scene helper from their providers and passing them to ZoneModule.provideZoneDBLayer. The
 * providers are stored at construction, and nothing is resolved until get() is called. Each get()
 * asks every provider again, so whether instances are shared depends on how those providers are
 * scoped. The static provideZoneDBLayer lets a caller that already has the four helpers skip the
 * providers.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZoneModule_ProvideZoneDBLayerFactory implements Factory<ZoneDBLayer> {
  private final ZoneModule module;

  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IZoneDBHelper> zoneDBHelperProvider;

  private final Provider<ZoneUtils> zoneUtilsProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  public ZoneModule_ProvideZoneDBLayerFactory(ZoneModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider, Provider<ZoneUtils> zoneUtilsProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider) {
    this.module = module;
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.zoneDBHelperProvider = zoneDBHelperProvider;
    this.zoneUtilsProvider = zoneUtilsProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
  }

  @Override
  public ZoneDBLayer get() {
    // The four arguments are fetched in the same order as the module method's parameters: area,
    // zone, utils, scene.
    return provideZoneDBLayer(module, areaDBHelperProvider.get(), zoneDBHelperProvider.get(), zoneUtilsProvider.get(), iSceneDBHelperProvider.get());
  }

  /**
   * Only wraps the module and providers; no dependency is created here.
   */
  public static ZoneModule_ProvideZoneDBLayerFactory create(ZoneModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider, Provider<ZoneUtils> zoneUtilsProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider) {
    return new ZoneModule_ProvideZoneDBLayerFactory(module, areaDBHelperProvider, zoneDBHelperProvider, zoneUtilsProvider, iSceneDBHelperProvider);
  }

  public static ZoneDBLayer provideZoneDBLayer(ZoneModule instance,
      IAreaDBHelper areaDBHelper, IZoneDBHelper zoneDBHelper, ZoneUtils zoneUtils,
      ISceneDBHelper iSceneDBHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null ZoneDBLayer.
    return Preconditions.checkNotNullFromProvides(instance.provideZoneDBLayer(areaDBHelper, zoneDBHelper, zoneUtils, iSceneDBHelper));
  }
}
