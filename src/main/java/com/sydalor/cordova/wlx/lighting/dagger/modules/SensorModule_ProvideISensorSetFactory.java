/*
 * Supplies ISensorSet instances by delegating to SensorModule.provideISensorSet, which takes no
 * inputs. Because the factory keeps no result, each get returns the new object the module builds.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SensorModule_ProvideISensorSetFactory implements Factory<ISensorSet> {
  private final SensorModule module;

  public SensorModule_ProvideISensorSetFactory(SensorModule module) {
    this.module = module;
  }

  @Override
  public ISensorSet get() {
    return provideISensorSet(module);
  }

  public static SensorModule_ProvideISensorSetFactory create(SensorModule module) {
    return new SensorModule_ProvideISensorSetFactory(module);
  }

  public static ISensorSet provideISensorSet(SensorModule instance) {
    // A null from the module is rejected with a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideISensorSet());
  }
}
