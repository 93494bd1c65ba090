/*
 * Builds ISiteDBHelper for the graph by resolving area, zone, occupancy-set, scene and
 * daylight-set helpers and passing them to SiteModule.provideISiteDBHelper. A component wires the
 * factory with the static create method. After that, each get asks all five providers again and
 * calls the module again, and the factory keeps no built result. The static provideISiteDBHelper
 * helper runs the same module call for callers that already hold the helpers.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteModule_ProvideISiteDBHelperFactory implements Factory<ISiteDBHelper> {
  private final SiteModule module;

  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  /**
   * Only stores the providers. None is called here, so dependency cycles and ordering are settled
   * at get time.
   */
  public SiteModule_ProvideISiteDBHelperFactory(
      SiteModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    this.module = module;
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
  }

  @Override
  public ISiteDBHelper get() {
    // Providers are asked left to right: area, zone, occupancy set, scene, then daylight set. If
    // one throws, the later ones are not asked, and the module method is never reached.
    return provideISiteDBHelper(module, areaDBHelperProvider.get(), iZoneDBHelperProvider.get(), iOccupancySetDBHelperProvider.get(), iSceneDBHelperProvider.get(), iDaylightSetDBHelperProvider.get());
  }

  /**
   * Static entry point a component uses to build this factory; its parameter order must match the
   * constructor.
   */
  public static SiteModule_ProvideISiteDBHelperFactory create(SiteModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    return new SiteModule_ProvideISiteDBHelperFactory(module, areaDBHelperProvider, iZoneDBHelperProvider, iOccupancySetDBHelperProvider, iSceneDBHelperProvider, iDaylightSetDBHelperProvider);
  }

  public static ISiteDBHelper provideISiteDBHelper(SiteModule instance, IAreaDBHelper areaDBHelper,
      IZoneDBHelper zoneDBHelper, IOccupancySetDBHelper occupancySetDBHelper,
      ISceneDBHelper sceneDBHelper, IDaylightSetDBHelper daylightSetDBHelper) {
    // The module itself rethrows constructor failures as RuntimeException. A null result would
    // also be stopped here, because checkNotNullFromProvides throws a NullPointerException for
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideISiteDBHelper(areaDBHelper, zoneDBHelper, occupancySetDBHelper, sceneDBHelper, daylightSetDBHelper));
  }
}
