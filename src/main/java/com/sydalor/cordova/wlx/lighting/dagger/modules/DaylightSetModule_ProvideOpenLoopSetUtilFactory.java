/*
 * Supplies OpenLoopSetUtil objects to the injection graph by calling
 * DaylightSetModule.provideOpenLoopSetUtil with an area helper and a sensor-set layer taken from
 * their providers. The constructor only stores the module and two providers. get() resolves both
 * dependencies on every call and hands them to the static method, which also rejects a null
 * result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.OpenLoopSetUtil;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaylightSetModule_ProvideOpenLoopSetUtilFactory implements Factory<OpenLoopSetUtil> {
  private final DaylightSetModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<SensorSetDBLayer> sensorSetDBLayerProvider;

  public DaylightSetModule_ProvideOpenLoopSetUtilFactory(DaylightSetModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.sensorSetDBLayerProvider = sensorSetDBLayerProvider;
  }

  @Override
  public OpenLoopSetUtil get() {
    // The area helper is fetched before the sensor-set layer because Java evaluates arguments left
    // to right. Nothing is cached here, so each call yields whatever new objects the providers and
    // the module method create.
    return provideOpenLoopSetUtil(module, iAreaDBHelperProvider.get(), sensorSetDBLayerProvider.get());
  }

  public static DaylightSetModule_ProvideOpenLoopSetUtilFactory create(DaylightSetModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider) {
    return new DaylightSetModule_ProvideOpenLoopSetUtilFactory(module, iAreaDBHelperProvider, sensorSetDBLayerProvider);
  }

  public static OpenLoopSetUtil provideOpenLoopSetUtil(DaylightSetModule instance,
      IAreaDBHelper iAreaDBHelper, SensorSetDBLayer sensorSetDBLayer) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() cannot hand null to a consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOpenLoopSetUtil(iAreaDBHelper, sensorSetDBLayer));
  }
}
