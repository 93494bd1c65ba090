/*
 * Builds ZoneImpl instances for Dagger injection. It holds one Provider for each constructor
 * dependency, and each get() call takes a value from every provider. Those values go, in
 * constructor order, to newInstance, which calls the ZoneImpl constructor. create() builds the
 * factory from the providers, and newInstance() builds a ZoneImpl from values that are already
 * resolved.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.zones;

import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.DemandResponseDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoneImpl_Factory implements Factory<ZoneImpl> {
  /**
   * Providers are kept instead of values, so each dependency is obtained when get() runs; whether
   * that object is new or shared depends on the provider.
   */
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IZoneDBHelper> zoneDBHelperProvider;

  private final Provider<ZoneDBLayer> zoneDBLayerProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<ZoneUtils> zoneUtilsProvider;

  private final Provider<IGroup> iGroupProvider;

  private final Provider<DemandResponseDBHelper> demandResponseDBHelperProvider;

  public ZoneImpl_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider, Provider<ZoneDBLayer> zoneDBLayerProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider, Provider<ZoneUtils> zoneUtilsProvider,
      Provider<IGroup> iGroupProvider,
      Provider<DemandResponseDBHelper> demandResponseDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.zoneDBHelperProvider = zoneDBHelperProvider;
    this.zoneDBLayerProvider = zoneDBLayerProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.zoneUtilsProvider = zoneUtilsProvider;
    this.iGroupProvider = iGroupProvider;
    this.demandResponseDBHelperProvider = demandResponseDBHelperProvider;
  }

  @Override
  public ZoneImpl get() {
    // Each call returns a new ZoneImpl with its own field state. The argument order must match the
    // ZoneImpl constructor: area helper, zone helper, zone layer, devices helper, zone utils,
    // group, demand response.
    return newInstance(areaDBHelperProvider.get(), zoneDBHelperProvider.get(), zoneDBLayerProvider.get(), iDevicesDBHelperProvider.get(), zoneUtilsProvider.get(), iGroupProvider.get(), demandResponseDBHelperProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same providers.
   */
  public static ZoneImpl_Factory create(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider, Provider<ZoneDBLayer> zoneDBLayerProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider, Provider<ZoneUtils> zoneUtilsProvider,
      Provider<IGroup> iGroupProvider,
      Provider<DemandResponseDBHelper> demandResponseDBHelperProvider) {
    return new ZoneImpl_Factory(areaDBHelperProvider, zoneDBHelperProvider, zoneDBLayerProvider, iDevicesDBHelperProvider, zoneUtilsProvider, iGroupProvider, demandResponseDBHelperProvider);
  }

  /**
   * Builds a ZoneImpl directly from resolved dependencies without using providers; get() delegates
   * to it.
   */
  public static ZoneImpl newInstance(IAreaDBHelper areaDBHelper, IZoneDBHelper zoneDBHelper,
      ZoneDBLayer zoneDBLayer, IDevicesDBHelper iDevicesDBHelper, ZoneUtils zoneUtils,
      IGroup iGroup, DemandResponseDBHelper demandResponseDBHelper) {
    return new ZoneImpl(areaDBHelper, zoneDBHelper, zoneDBLayer, iDevicesDBHelper, zoneUtils, iGroup, demandResponseDBHelper);
  }
}
