/*
 * Supplies DemandResponseImpl instances to Dagger dependency injection. It keeps one Provider per
 * constructor argument, and on each get() it asks every provider for a value and builds a new
 * instance from them. create wraps a set of providers, and newInstance builds an instance directly
 * from helpers that are already made.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.demandResponse;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.DemandResponseDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemandResponseImpl_Factory implements Factory<DemandResponseImpl> {
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<DemandResponseDBHelper> demandResponseDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IZoneDBHelper> zoneDBHelperProvider;

  public DemandResponseImpl_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<DemandResponseDBHelper> demandResponseDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.demandResponseDBHelperProvider = demandResponseDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.zoneDBHelperProvider = zoneDBHelperProvider;
  }

  /**
   * Nothing is cached here, so each call returns a new object; whether the helpers inside it are
   * shared depends on the providers.
   */
  @Override
  public DemandResponseImpl get() {
    return newInstance(areaDBHelperProvider.get(), demandResponseDBHelperProvider.get(), iDevicesDBHelperProvider.get(), zoneDBHelperProvider.get());
  }

  /**
   * Only stores the providers; no helper is requested until get() is called.
   */
  public static DemandResponseImpl_Factory create(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<DemandResponseDBHelper> demandResponseDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider) {
    return new DemandResponseImpl_Factory(areaDBHelperProvider, demandResponseDBHelperProvider, iDevicesDBHelperProvider, zoneDBHelperProvider);
  }

  /**
   * Skips the providers and calls the constructor with the given helpers.
   */
  public static DemandResponseImpl newInstance(IAreaDBHelper areaDBHelper,
      DemandResponseDBHelper demandResponseDBHelper, IDevicesDBHelper iDevicesDBHelper,
      IZoneDBHelper zoneDBHelper) {
    return new DemandResponseImpl(areaDBHelper, demandResponseDBHelper, iDevicesDBHelper, zoneDBHelper);
  }
}
