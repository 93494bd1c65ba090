/*
 * Builds the SensorSetDBLayer binding by taking an IDaylightSetDBHelper from its provider and
 * passing it to SensorModule.provideIDaylightSetDBHelper. The factory keeps no built result, so
 * each get yields whatever new layer the module creates around the current helper.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorModule_ProvideIDaylightSetDBHelperFactory implements Factory<SensorSetDBLayer> {
  private final SensorModule module;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  public SensorModule_ProvideIDaylightSetDBHelperFactory(SensorModule module,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    this.module = module;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
  }

  @Override
  public SensorSetDBLayer get() {
    // Resolves the daylight-set helper at call time rather than at construction, so the factory
    // can be created before that helper is available.
    return provideIDaylightSetDBHelper(module, iDaylightSetDBHelperProvider.get());
  }

  public static SensorModule_ProvideIDaylightSetDBHelperFactory create(SensorModule module,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    return new SensorModule_ProvideIDaylightSetDBHelperFactory(module, iDaylightSetDBHelperProvider);
  }

  public static SensorSetDBLayer provideIDaylightSetDBHelper(SensorModule instance,
      IDaylightSetDBHelper iDaylightSetDBHelper) {
    // The not-null check turns a null result from the module into a NullPointerException, so
    // callers of this helper always receive a layer.
    return Preconditions.checkNotNullFromProvides(instance.provideIDaylightSetDBHelper(iDaylightSetDBHelper));
  }
}
