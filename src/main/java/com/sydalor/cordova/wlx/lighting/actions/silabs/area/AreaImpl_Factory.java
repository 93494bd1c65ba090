/*
 * Dagger factory for AreaImpl. get() draws an area helper, a device helper and an area database
 * layer from their providers and hands them to the constructor in that order. create and
 * newInstance are the static routes for building the factory or the object directly.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.area;

import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBLayer;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaImpl_Factory implements Factory<AreaImpl> {
  /**
   * Each provider is queried on every get(), so any sharing of the helpers comes from how the
   * providers are scoped.
   */
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<AreaDBLayer> areaDBLayerProvider;

  public AreaImpl_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<AreaDBLayer> areaDBLayerProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.areaDBLayerProvider = areaDBLayerProvider;
  }

  @Override
  public AreaImpl get() {
    // Argument order follows AreaImpl's constructor, which puts the device helper between the area
    // helper and the database layer.
    return newInstance(iAreaDBHelperProvider.get(), iDevicesDBHelperProvider.get(), areaDBLayerProvider.get());
  }

  public static AreaImpl_Factory create(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<AreaDBLayer> areaDBLayerProvider) {
    // Only stores the providers; no helper is fetched until get() runs.
    return new AreaImpl_Factory(iAreaDBHelperProvider, iDevicesDBHelperProvider, areaDBLayerProvider);
  }

  public static AreaImpl newInstance(IAreaDBHelper iAreaDBHelper,
      IDevicesDBHelper iDevicesDBHelper, AreaDBLayer areaDBLayer) {
    return new AreaImpl(iAreaDBHelper, iDevicesDBHelper, areaDBLayer);
  }
}
