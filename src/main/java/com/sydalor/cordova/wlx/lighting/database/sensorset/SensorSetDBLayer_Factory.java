/*
 * Dagger factory for SensorSetDBLayer that holds a provider of IDaylightSetDBHelper. get() asks
 * the provider for a helper on each call and passes it to the constructor through newInstance, so
 * a new layer is built every time. create() makes a fresh factory rather than returning a shared
 * instance.
 */
package com.sydalor.cordova.wlx.lighting.database.sensorset;

import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorSetDBLayer_Factory
    implements Factory<SensorSetDBLayer> {
  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  public SensorSetDBLayer_Factory(
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
  }

  @Override
  public SensorSetDBLayer get() {
    return newInstance(iDaylightSetDBHelperProvider.get());
  }

  public static SensorSetDBLayer_Factory create(
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    return new SensorSetDBLayer_Factory(iDaylightSetDBHelperProvider);
  }

  public static SensorSetDBLayer newInstance(
      IDaylightSetDBHelper iDaylightSetDBHelper) {
    return new SensorSetDBLayer(iDaylightSetDBHelper);
  }
}
