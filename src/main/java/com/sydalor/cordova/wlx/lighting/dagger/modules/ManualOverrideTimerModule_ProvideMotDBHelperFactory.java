/*
 * Dagger factory for the manual override timer DB helper: it has no dependencies, calls the
 * module's provideMotDBHelper each time get() runs and checks the result for null.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer.ManualOvrTimerDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualOverrideTimerModule_ProvideMotDBHelperFactory implements Factory<ManualOvrTimerDBHelper> {
  private final ManualOverrideTimerModule module;

  public ManualOverrideTimerModule_ProvideMotDBHelperFactory(ManualOverrideTimerModule module) {
    this.module = module;
  }

  @Override
  public ManualOvrTimerDBHelper get() {
    // Nothing is cached here, so each call constructs a new helper through the module, and a
    // constructor failure arrives as a RuntimeException.
    return provideMotDBHelper(module);
  }

  public static ManualOverrideTimerModule_ProvideMotDBHelperFactory create(
      ManualOverrideTimerModule module) {
    return new ManualOverrideTimerModule_ProvideMotDBHelperFactory(module);
  }

  public static ManualOvrTimerDBHelper provideMotDBHelper(ManualOverrideTimerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMotDBHelper());
  }
}
