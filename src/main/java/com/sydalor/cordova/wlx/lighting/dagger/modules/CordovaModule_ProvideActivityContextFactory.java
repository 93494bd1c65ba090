/*
 * Supplies the @ActivityContext Context by asking CordovaModule for the Cordova activity on every
 * get(). The module is the only state held, and no other dependencies are needed.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CordovaModule_ProvideActivityContextFactory implements Factory<Context> {
  private final CordovaModule module;

  public CordovaModule_ProvideActivityContextFactory(CordovaModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideActivityContext(module);
  }

  public static CordovaModule_ProvideActivityContextFactory create(CordovaModule module) {
    return new CordovaModule_ProvideActivityContextFactory(module);
  }

  /** Proxies {@link CordovaModule#provideActivityContext()}. */
  public static Context provideActivityContext(CordovaModule instance) {
    // If the CordovaInterface returns a null activity, this throws a NullPointerException instead
    // of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityContext());
  }
}
