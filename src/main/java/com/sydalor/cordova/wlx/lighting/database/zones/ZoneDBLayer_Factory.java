/*
 * A Dagger factory that builds a ZoneDBLayer from four providers, one for each constructor
 * argument, in the constructor's order.
 */
package com.sydalor.cordova.wlx.lighting.database.zones;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ZoneDBLayer_Factory implements Factory<ZoneDBLayer> {
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IZoneDBHelper> zoneDBHelperProvider;

  private final Provider<ZoneUtils> zoneUtilsProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  public ZoneDBLayer_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider, Provider<ZoneUtils> zoneUtilsProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.zoneDBHelperProvider = zoneDBHelperProvider;
    this.zoneUtilsProvider = zoneUtilsProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
  }

  @Override
  public ZoneDBLayer get() {
    // Each call asks every provider again and returns a new ZoneDBLayer; whether the helpers are
    // shared depends on how those providers are scoped.
    return newInstance(areaDBHelperProvider.get(), zoneDBHelperProvider.get(), zoneUtilsProvider.get(), iSceneDBHelperProvider.get());
  }

  /**
   * Static entry point for component code; it only stores the providers, so nothing is resolved
   * until get is called.
   */
  public static ZoneDBLayer_Factory create(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider, Provider<ZoneUtils> zoneUtilsProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider) {
    return new ZoneDBLayer_Factory(areaDBHelperProvider, zoneDBHelperProvider, zoneUtilsProvider, iSceneDBHelperProvider);
  }

  /**
   * Builds a ZoneDBLayer directly from ready values without using the providers; the argument
   * order must match the ZoneDBLayer constructor.
   */
  public static ZoneDBLayer newInstance(IAreaDBHelper areaDBHelper, IZoneDBHelper zoneDBHelper,
      ZoneUtils zoneUtils, ISceneDBHelper iSceneDBHelper) {
    return new ZoneDBLayer(areaDBHelper, zoneDBHelper, zoneUtils, iSceneDBHelper);
  }
}
