/*
 * Builds IZone for the graph by resolving seven zone-related collaborators and passing them to
 * ZoneModule.provideIZone. A component wires the factory with the static create method. Each get
 * then asks every provider again, and those providers may in turn build ZoneUtils, ZoneDBLayer and
 * IGroup through their own factories. The factory keeps no built result of its own.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.callback.IZone;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.DemandResponseDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZoneModule_ProvideIZoneFactory implements Factory<IZone> {
  private final ZoneModule module;

  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IZoneDBHelper> zoneDBHelperProvider;

  private final Provider<ZoneDBLayer> zoneDBLayerProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<ZoneUtils> zoneUtilsProvider;

  private final Provider<IGroup> iGroupProvider;

  private final Provider<DemandResponseDBHelper> demandResponseDBHelperProvider;

  /**
   * Only stores the seven providers; nothing is resolved until get, which lets the component
   * create this factory before its dependencies are ready to build.
   */
  public ZoneModule_ProvideIZoneFactory(
      ZoneModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider,
      Provider<ZoneDBLayer> zoneDBLayerProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<ZoneUtils> zoneUtilsProvider,
      Provider<IGroup> iGroupProvider,
      Provider<DemandResponseDBHelper> demandResponseDBHelperProvider) {
    this.module = module;
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.zoneDBHelperProvider = zoneDBHelperProvider;
    this.zoneDBLayerProvider = zoneDBLayerProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.zoneUtilsProvider = zoneUtilsProvider;
    this.iGroupProvider = iGroupProvider;
    this.demandResponseDBHelperProvider = demandResponseDBHelperProvider;
  }

  @Override
  public IZone get() {
    // Providers are asked left to right: area, zone helper, zone layer, devices, utils, group,
    // then demand response. If one throws, the later ones are not asked, and a provider returning
    // null through its own check stops the chain the same way.
    return provideIZone(module, areaDBHelperProvider.get(), zoneDBHelperProvider.get(), zoneDBLayerProvider.get(), iDevicesDBHelperProvider.get(), zoneUtilsProvider.get(), iGroupProvider.get(), demandResponseDBHelperProvider.get());
  }

  public static ZoneModule_ProvideIZoneFactory create(ZoneModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider,
      Provider<ZoneDBLayer> zoneDBLayerProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<ZoneUtils> zoneUtilsProvider,
      Provider<IGroup> iGroupProvider,
      Provider<DemandResponseDBHelper> demandResponseDBHelperProvider) {
    return new ZoneModule_ProvideIZoneFactory(module, areaDBHelperProvider, zoneDBHelperProvider, zoneDBLayerProvider, iDevicesDBHelperProvider, zoneUtilsProvider, iGroupProvider, demandResponseDBHelperProvider);
  }

  /**
   * Parameter order mirrors ZoneModule.provideIZone, so both must change together.
   */
  public static IZone provideIZone(ZoneModule instance, IAreaDBHelper areaDBHelper,
      IZoneDBHelper zoneDBHelper, ZoneDBLayer zoneDBLayer, IDevicesDBHelper devicesDBHelper,
      ZoneUtils utils, IGroup group, DemandResponseDBHelper demandResponseDBHelper) {
    // The module returns null when ZoneImpl construction fails. This check turns that null into a
    // NullPointerException, so the caller never receives a null zone.
    return Preconditions.checkNotNullFromProvides(instance.provideIZone(areaDBHelper, zoneDBHelper, zoneDBLayer, devicesDBHelper, utils, group, demandResponseDBHelper));
  }
}
