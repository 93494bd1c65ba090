/*
 * Dagger-style factory for OpenLoopSetUtil. create stores the two providers; get resolves both on
 * every call and passes them to newInstance, which calls the constructor directly, so each get
 * returns a new OpenLoopSetUtil.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenLoopSetUtil_Factory implements Factory<OpenLoopSetUtil> {
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<SensorSetDBLayer> sensorSetDBLayerProvider;

  public OpenLoopSetUtil_Factory(
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.sensorSetDBLayerProvider = sensorSetDBLayerProvider;
  }

  @Override
  public OpenLoopSetUtil get() {
    // The area helper is resolved before the sensor set layer, matching the constructor's
    // parameter order.
    return newInstance(areaDBHelperProvider.get(), sensorSetDBLayerProvider.get());
  }

  public static OpenLoopSetUtil_Factory create(
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider) {
    return new OpenLoopSetUtil_Factory(areaDBHelperProvider, sensorSetDBLayerProvider);
  }

  public static OpenLoopSetUtil newInstance(IAreaDBHelper areaDBHelper,
      SensorSetDBLayer sensorSetDBLayer) {
    return new OpenLoopSetUtil(areaDBHelper, sensorSetDBLayer);
  }
}
