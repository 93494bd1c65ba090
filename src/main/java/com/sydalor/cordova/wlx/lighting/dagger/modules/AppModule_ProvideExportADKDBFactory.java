/*
 * Dagger Factory for ExportADKDB, built from zone, device, daylight-set and occupancy-set helpers.
 * The four providers are stored at construction and resolved, in that order, every time get()
 * runs. The resolved helpers go to the static provideExportADKDB, which forwards them to
 * AppModule.provideExportADKDB and rejects a null result. Unlike in the LocalDBImport factory, the
 * occupancy-set helper here is resolved eagerly rather than wrapped in a Lazy.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.ExportADKDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideExportADKDBFactory implements Factory<ExportADKDB> {
  private final AppModule module;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  /**
   * Only stores references and calls no provider, so a helper that fails to build shows up on
   * get() rather than when the factory is created.
   */
  public AppModule_ProvideExportADKDBFactory(AppModule module,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    this.module = module;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
  }

  @Override
  public ExportADKDB get() {
    // An exception from any provider propagates out of get() before ExportADKDB is constructed, so
    // no partly built object is returned.
    return provideExportADKDB(module, iZoneDBHelperProvider.get(), iDevicesDBHelperProvider.get(), iDaylightSetDBHelperProvider.get(), iOccupancySetDBHelperProvider.get());
  }

  public static AppModule_ProvideExportADKDBFactory create(AppModule module,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider) {
    return new AppModule_ProvideExportADKDBFactory(module, iZoneDBHelperProvider, iDevicesDBHelperProvider, iDaylightSetDBHelperProvider, iOccupancySetDBHelperProvider);
  }

  public static ExportADKDB provideExportADKDB(AppModule module, IZoneDBHelper zoneDBHelper,
      IDevicesDBHelper devicesDBHelper, IDaylightSetDBHelper daylightSetDBHelper,
      IOccupancySetDBHelper occupancySetDBHelper) {
    // The module method constructs its result with new, so this check cannot fail for it.
    return Preconditions.checkNotNullFromProvides(module.provideExportADKDB(zoneDBHelper, devicesDBHelper, daylightSetDBHelper, occupancySetDBHelper));
  }
}
