/*
 * Wraps DemandResponseModule.provideDemandResponseDBHelper as a dependency-free Factory. Each
 * get() calls the module again, so every call returns a newly constructed helper.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.demandResponse.DemandResponseDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DemandResponseModule_ProvideDemandResponseDBHelperFactory implements Factory<DemandResponseDBHelper> {
  private final DemandResponseModule module;

  public DemandResponseModule_ProvideDemandResponseDBHelperFactory(DemandResponseModule module) {
    this.module = module;
  }

  @Override
  public DemandResponseDBHelper get() {
    return provideDemandResponseDBHelper(module);
  }

  public static DemandResponseModule_ProvideDemandResponseDBHelperFactory create(DemandResponseModule module) {
    return new DemandResponseModule_ProvideDemandResponseDBHelperFactory(module);
  }

  public static DemandResponseDBHelper provideDemandResponseDBHelper(DemandResponseModule instance) {
    // A construction failure arrives as the module's RuntimeException, and a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDemandResponseDBHelper());
  }
}
