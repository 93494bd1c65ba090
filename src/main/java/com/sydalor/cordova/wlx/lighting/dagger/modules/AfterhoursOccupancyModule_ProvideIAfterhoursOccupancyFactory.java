/*
 * Supplies IAfterhoursOccupancy through Dagger. The factory holds the module plus one Provider per
 * dependency and resolves them only when get() is called. get() pulls an AreaDBHelper, an
 * AfterhoursOccDBHelper, an IOccupancySetDBHelper and an IZoneDBHelper in that order. It hands
 * them to the static provideIAfterhoursOccupancy, which calls the module and rejects a null
 * result. create() builds the same object as the constructor.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IAfterhoursOccupancy;
import com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy.AfterhoursOccDBHelper;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AfterhoursOccupancyModule_ProvideIAfterhoursOccupancyFactory implements Factory<IAfterhoursOccupancy> {
  private final AfterhoursOccupancyModule module;

  /**
   * Providers are stored unresolved, so constructing this factory builds none of the helpers.
   */
  private final Provider<AreaDBHelper> areaDBHelperProvider;

  private final Provider<AfterhoursOccDBHelper> afterhoursOccDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  public AfterhoursOccupancyModule_ProvideIAfterhoursOccupancyFactory(
      AfterhoursOccupancyModule module, Provider<AreaDBHelper> areaDBHelperProvider,
      Provider<AfterhoursOccDBHelper> afterhoursOccDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    this.module = module;
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.afterhoursOccDBHelperProvider = afterhoursOccDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
  }

  @Override
  public IAfterhoursOccupancy get() {
    // Java evaluates arguments left to right, so the providers are called in that order. A failure
    // in the AfterhoursOccDBHelper provider therefore surfaces only after the area helper has been
    // obtained. Whether each get() returns fresh helpers depends on the Providers passed in.
    return provideIAfterhoursOccupancy(module, areaDBHelperProvider.get(), afterhoursOccDBHelperProvider.get(), iOccupancySetDBHelperProvider.get(), iZoneDBHelperProvider.get());
  }

  public static AfterhoursOccupancyModule_ProvideIAfterhoursOccupancyFactory create(
      AfterhoursOccupancyModule module, Provider<AreaDBHelper> areaDBHelperProvider,
      Provider<AfterhoursOccDBHelper> afterhoursOccDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    return new AfterhoursOccupancyModule_ProvideIAfterhoursOccupancyFactory(module, areaDBHelperProvider, afterhoursOccDBHelperProvider, iOccupancySetDBHelperProvider, iZoneDBHelperProvider);
  }

  public static IAfterhoursOccupancy provideIAfterhoursOccupancy(AfterhoursOccupancyModule module,
      AreaDBHelper areaDBHelper, AfterhoursOccDBHelper ahoDBHelper,
      IOccupancySetDBHelper occupancySetDBHelper, IZoneDBHelper zoneDBHelper) {
    // If the AfterhoursOccupancyImpl constructor throws, the module prints the error and returns
    // null. This check then turns that null into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideIAfterhoursOccupancy(areaDBHelper, ahoDBHelper, occupancySetDBHelper, zoneDBHelper));
  }
}
