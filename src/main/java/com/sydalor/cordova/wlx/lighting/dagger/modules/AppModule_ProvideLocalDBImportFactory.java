/*
 * Builds LocalDBImport, which ExportLocalDB, ImportLocalDB, BackUpSync and RestoreSite take in
 * AppModule, from eight database-helper providers. The constructor and create() only store the
 * module and providers. get() resolves the area, site and daylight-set helpers, wraps the
 * occupancy-set provider in a Lazy, then resolves the zone, device, scene and sensor-set helpers.
 * It passes them all through the static provideLocalDBImport to AppModule.provideLocalDBImport,
 * whose result is then checked for null.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocalDBImportFactory implements Factory<LocalDBImport> {
  private final AppModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<ISiteDBHelper> iSiteDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  /**
   * Kept as a Provider and not called here, because get() hands it to DoubleCheck.lazy instead of
   * resolving it directly.
   */
  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  private final Provider<ISensorSet> iSensorSetProvider;

  public AppModule_ProvideLocalDBImportFactory(AppModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider,
      Provider<ISensorSet> iSensorSetProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iSiteDBHelperProvider = iSiteDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
    this.iSensorSetProvider = iSensorSetProvider;
  }

  @Override
  public LocalDBImport get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and caches the
    // result with double-checked locking. The occupancy-set helper is therefore fetched at most
    // once per LocalDBImport, and not at all if never used. Each get() here creates a fresh Lazy,
    // so three get() calls yield three handles, each calling the provider separately on first use.
    return provideLocalDBImport(module, iAreaDBHelperProvider.get(), iSiteDBHelperProvider.get(), iDaylightSetDBHelperProvider.get(), DoubleCheck.lazy(iOccupancySetDBHelperProvider), iZoneDBHelperProvider.get(), iDevicesDBHelperProvider.get(), iSceneDBHelperProvider.get(), iSensorSetProvider.get());
  }

  public static AppModule_ProvideLocalDBImportFactory create(AppModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider,
      Provider<ISensorSet> iSensorSetProvider) {
    return new AppModule_ProvideLocalDBImportFactory(module, iAreaDBHelperProvider, iSiteDBHelperProvider, iDaylightSetDBHelperProvider, iOccupancySetDBHelperProvider, iZoneDBHelperProvider, iDevicesDBHelperProvider, iSceneDBHelperProvider, iSensorSetProvider);
  }

  /**
   * The parameter order mirrors AppModule.provideLocalDBImport exactly. The Lazy sits fourth,
   * between the daylight-set and zone helpers, matching the module signature.
   */
  public static LocalDBImport provideLocalDBImport(AppModule module, IAreaDBHelper areaDBHelper,
      ISiteDBHelper siteDBHelper, IDaylightSetDBHelper daylightSetDBHelper,
      Lazy<IOccupancySetDBHelper> occupancySetDBHelper, IZoneDBHelper zoneDBHelper,
      IDevicesDBHelper devicesDBHelper, ISceneDBHelper sceneDBHelper, ISensorSet sensorSet) {
    return Preconditions.checkNotNullFromProvides(module.provideLocalDBImport(areaDBHelper, siteDBHelper, daylightSetDBHelper, occupancySetDBHelper, zoneDBHelper, devicesDBHelper, sceneDBHelper, sensorSet));
  }
}
