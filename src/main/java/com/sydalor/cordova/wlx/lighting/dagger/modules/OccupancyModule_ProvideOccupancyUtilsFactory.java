/*
 * Supplies OccupancyUtils built from zone data: get() takes the zone DB helper and ZoneUtils from
 * their providers and passes them to OccupancyModule.provideOccupancyUtils. In the same module,
 * OccupancyUtils is an input to the DB-layer, occupancy and occupancy-set bindings.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OccupancyModule_ProvideOccupancyUtilsFactory implements Factory<OccupancyUtils> {
  private final OccupancyModule module;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<ZoneUtils> zoneUtilsProvider;

  public OccupancyModule_ProvideOccupancyUtilsFactory(
      OccupancyModule module,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<ZoneUtils> zoneUtilsProvider) {
    this.module = module;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.zoneUtilsProvider = zoneUtilsProvider;
  }

  @Override
  public OccupancyUtils get() {
    return provideOccupancyUtils(
        module,
        iZoneDBHelperProvider.get(),
        zoneUtilsProvider.get());
  }

  public static OccupancyModule_ProvideOccupancyUtilsFactory create(
      OccupancyModule module,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<ZoneUtils> zoneUtilsProvider) {
    return new OccupancyModule_ProvideOccupancyUtilsFactory(
        module,
        iZoneDBHelperProvider,
        zoneUtilsProvider);
  }

  public static OccupancyUtils provideOccupancyUtils(
      OccupancyModule instance,
      IZoneDBHelper zoneDBHelper,
      ZoneUtils zoneUtils) {
    // checkNotNullFromProvides throws instead of returning null. The module returns null when the
    // OccupancyUtils constructor throws.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOccupancyUtils(zoneDBHelper, zoneUtils));
  }
}
