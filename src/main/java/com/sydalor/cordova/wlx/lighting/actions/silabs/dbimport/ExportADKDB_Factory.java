/*
 * Builds ExportADKDB for Dagger from providers of the zone, device, daylight set and occupancy set
 * database helpers. get queries all four providers and constructs a new exporter on each call.
 * Each exporter has its own network map, so exports made through different instances never see
 * each other's networks. create only wraps the providers, and newInstance builds an exporter
 * directly from helpers that are already available.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport;

import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportADKDB_Factory implements Factory<ExportADKDB> {
  /**
   * Held unresolved until get; building the factory queries none of the four providers.
   */
  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  public ExportADKDB_Factory(Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
  }

  @Override
  public ExportADKDB get() {
    // Arguments follow the ExportADKDB constructor's order: zone, devices, daylight set, then
    // occupancy set helper.
    return newInstance(iZoneDBHelperProvider.get(), iDevicesDBHelperProvider.get(), iDaylightSetDBHelperProvider.get(), iOccupancySetDBHelperProvider.get());
  }

  /**
   * Only stores the providers; the first database helper is obtained when get is called.
   */
  public static ExportADKDB_Factory create(Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    return new ExportADKDB_Factory(iZoneDBHelperProvider, iDevicesDBHelperProvider, iDaylightSetDBHelperProvider, iOccupancySetDBHelperProvider);
  }

  /**
   * Called by get after the providers are resolved. It can also be used directly to build an
   * exporter around helpers the caller already has.
   */
  public static ExportADKDB newInstance(IZoneDBHelper iZoneDBHelper,
      IDevicesDBHelper iDevicesDBHelper, IDaylightSetDBHelper iDaylightSetDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper) {
    return new ExportADKDB(iZoneDBHelper, iDevicesDBHelper, iDaylightSetDBHelper, iOccupancySetDBHelper);
  }
}
