/*
 * Wraps AfterhoursOccupancyModule.provideAhoDBHelper as a Dagger Factory. get() delegates to the
 * static provideAhoDBHelper, which calls the module method and rejects a null result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy.AfterhoursOccDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AfterhoursOccupancyModule_ProvideAhoDBHelperFactory implements Factory<AfterhoursOccDBHelper> {
  private final AfterhoursOccupancyModule module;

  public AfterhoursOccupancyModule_ProvideAhoDBHelperFactory(AfterhoursOccupancyModule module) {
    this.module = module;
  }

  @Override
  public AfterhoursOccDBHelper get() {
    return provideAhoDBHelper(module);
  }

  public static AfterhoursOccupancyModule_ProvideAhoDBHelperFactory create(
      AfterhoursOccupancyModule module) {
    return new AfterhoursOccupancyModule_ProvideAhoDBHelperFactory(module);
  }

  public static AfterhoursOccDBHelper provideAhoDBHelper(AfterhoursOccupancyModule module) {
    // The module returns null when the helper's constructor throws, and checkNotNullFromProvides
    // turns that into a NullPointerException. Otherwise each call builds a new helper.
    return Preconditions.checkNotNullFromProvides(module.provideAhoDBHelper());
  }
}
