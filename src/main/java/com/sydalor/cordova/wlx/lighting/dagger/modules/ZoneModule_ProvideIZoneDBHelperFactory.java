/*
 * Supplies IZoneDBHelper by delegating to ZoneModule.provideIZoneDBHelper, which needs no inputs.
 * The factory keeps no built result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoneModule_ProvideIZoneDBHelperFactory implements Factory<IZoneDBHelper> {
  private final ZoneModule module;

  public ZoneModule_ProvideIZoneDBHelperFactory(ZoneModule module) {
    this.module = module;
  }

  @Override
  public IZoneDBHelper get() {
    return provideIZoneDBHelper(module);
  }

  public static ZoneModule_ProvideIZoneDBHelperFactory create(ZoneModule module) {
    return new ZoneModule_ProvideIZoneDBHelperFactory(module);
  }

  public static IZoneDBHelper provideIZoneDBHelper(ZoneModule instance) {
    // A null from the module, which it returns when ZoneDBHelper construction throws, becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideIZoneDBHelper());
  }
}
