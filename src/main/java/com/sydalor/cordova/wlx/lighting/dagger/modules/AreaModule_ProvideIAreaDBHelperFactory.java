/*
 * Supplies an IAreaDBHelper by calling AreaModule.provideIAreaDBHelper, which takes no
 * dependencies, so the module is the only state this factory holds. Each get() goes back to the
 * module, which builds a new AreaDBHelper every time.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaModule_ProvideIAreaDBHelperFactory implements Factory<IAreaDBHelper> {
  private final AreaModule module;

  public AreaModule_ProvideIAreaDBHelperFactory(AreaModule module) {
    this.module = module;
  }

  @Override
  public IAreaDBHelper get() {
    return provideIAreaDBHelper(module);
  }

  public static AreaModule_ProvideIAreaDBHelperFactory create(AreaModule module) {
    return new AreaModule_ProvideIAreaDBHelperFactory(module);
  }

  /** Proxies {@link AreaModule#provideIAreaDBHelper()}. */
  public static IAreaDBHelper provideIAreaDBHelper(AreaModule instance) {
    // Throws a NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIAreaDBHelper());
  }
}
