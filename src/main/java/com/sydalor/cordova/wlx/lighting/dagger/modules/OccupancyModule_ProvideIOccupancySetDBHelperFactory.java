/*
 * Supplies IOccupancySetDBHelper from a module method that takes no arguments, so the factory
 * holds only the module. Each get() asks the module for a new OccupancySetDBHelper and rejects a
 * null result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OccupancyModule_ProvideIOccupancySetDBHelperFactory implements Factory<IOccupancySetDBHelper> {
  private final OccupancyModule module;

  public OccupancyModule_ProvideIOccupancySetDBHelperFactory(OccupancyModule module) {
    this.module = module;
  }

  @Override
  public IOccupancySetDBHelper get() {
    return provideIOccupancySetDBHelper(module);
  }

  public static OccupancyModule_ProvideIOccupancySetDBHelperFactory create(OccupancyModule module) {
    return new OccupancyModule_ProvideIOccupancySetDBHelperFactory(module);
  }

  public static IOccupancySetDBHelper provideIOccupancySetDBHelper(OccupancyModule instance) {
    // A null reaches this check only when the helper's constructor threw inside the module; here
    // it becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIOccupancySetDBHelper());
  }
}
