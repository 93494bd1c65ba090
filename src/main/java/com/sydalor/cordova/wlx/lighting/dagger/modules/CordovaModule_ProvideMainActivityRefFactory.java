/*
 * Supplies the unqualified Activity by asking CordovaModule for the Cordova activity on every
 * get(). The module is the only state held, and no other dependencies are needed.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CordovaModule_ProvideMainActivityRefFactory implements Factory<Activity> {
  private final CordovaModule module;

  public CordovaModule_ProvideMainActivityRefFactory(CordovaModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideMainActivityRef(module);
  }

  public static CordovaModule_ProvideMainActivityRefFactory create(CordovaModule module) {
    return new CordovaModule_ProvideMainActivityRefFactory(module);
  }

  /** Proxies {@link CordovaModule#provideMainActivityRef()}. */
  public static Activity provideMainActivityRef(CordovaModule instance) {
    // If the CordovaInterface returns a null activity, this throws a NullPointerException instead
    // of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainActivityRef());
  }
}
