/*
 * Wires OccupancyUtils into dagger: it implements dagger's Factory by holding providers for the
 * zone database helper and ZoneUtils. Each get call asks both providers for a value and builds a
 * new OccupancyUtils. The static create and newInstance methods build the factory or an instance
 * directly.
 */
package com.sydalor.cordova.wlx.lighting.database.occupancy;

import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OccupancyUtils_Factory implements Factory<OccupancyUtils> {
  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<ZoneUtils> zoneUtilsProvider;

  public OccupancyUtils_Factory(Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<ZoneUtils> zoneUtilsProvider) {
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.zoneUtilsProvider = zoneUtilsProvider;
  }

  @Override
  public OccupancyUtils get() {
    // Builds a new instance on every call; whether the providers return shared helpers depends on
    // their bindings.
    return newInstance(iZoneDBHelperProvider.get(), zoneUtilsProvider.get());
  }

  public static OccupancyUtils_Factory create(Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<ZoneUtils> zoneUtilsProvider) {
    return new OccupancyUtils_Factory(iZoneDBHelperProvider, zoneUtilsProvider);
  }

  public static OccupancyUtils newInstance(IZoneDBHelper iZoneDBHelper, ZoneUtils zoneUtils) {
    return new OccupancyUtils(iZoneDBHelper, zoneUtils);
  }
}
