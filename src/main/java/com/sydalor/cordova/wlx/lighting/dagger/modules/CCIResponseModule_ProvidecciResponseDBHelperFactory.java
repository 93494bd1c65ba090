/*
 * Supplies a CCIResponseDBHelper by calling CCIResponseModule.providecciResponseDBHelper, which
 * needs no dependencies, so the module is the only state held. Each get() goes back to the module
 * and builds a new helper.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.cciResponse.CCIResponseDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CCIResponseModule_ProvidecciResponseDBHelperFactory
    implements Factory<CCIResponseDBHelper> {
  private final CCIResponseModule module;

  public CCIResponseModule_ProvidecciResponseDBHelperFactory(CCIResponseModule module) {
    this.module = module;
  }

  @Override
  public CCIResponseDBHelper get() {
    return providecciResponseDBHelper(module);
  }

  public static CCIResponseModule_ProvidecciResponseDBHelperFactory create(CCIResponseModule module) {
    return new CCIResponseModule_ProvidecciResponseDBHelperFactory(module);
  }

  /** Proxies {@link CCIResponseModule#providecciResponseDBHelper()}. */
  public static CCIResponseDBHelper providecciResponseDBHelper(CCIResponseModule instance) {
    // A RuntimeException from the helper's constructor passes through; a null return becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providecciResponseDBHelper());
  }
}
