/*
 * Assigns twenty-one dependencies into the fields of an EatonWBLE object that already exists,
 * using Dagger members injection. Each dependency arrives as a javax.inject Provider stored at
 * construction time, and nothing is fetched until injectMembers runs. That method calls each
 * Provider's get once, in a fixed order, and writes the result through a matching static helper.
 * The static helpers are the only places that write fields, so they can also set one field
 * directly without a Provider. An injector holds no state beyond its final Provider references.
 */
package com.sydalor.cordova.wlx.lighting;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.ResolveDeviceWarning;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.SingleDeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.ExportADKDB;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.NetworkConnection;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.ImportLocalDB;
import com.sydalor.cordova.wlx.lighting.backgroundSync.BackUpSync;
import com.sydalor.cordova.wlx.lighting.backgroundSync.restore.RestoreSite;
import com.sydalor.cordova.wlx.lighting.callback.IDayLightSet;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancySet;
import com.sydalor.cordova.wlx.lighting.callback.IOpenLoopSet;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBLayer;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBLayer;
import com.sydalor.cordova.wlx.lighting.database.export.ExportLocalDB;
import com.sydalor.cordova.wlx.lighting.database.export.UpdateDB;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The target fields are written directly, so EatonWBLE must keep them non-private and in this
 * package; renaming or hiding one breaks the matching helper below at compile time.
 */
public final class EatonWBLE_MembersInjector implements MembersInjector<EatonWBLE> {
  /**
   * Each Provider supplies one EatonWBLE field of the same type; whether get hands back a shared
   * object or a fresh one depends on how that binding is scoped, not on this class.
   */
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<AreaDBLayer> areaDBLayerProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<ISceneSet> iSceneSetProvider;

  private final Provider<DaylightSetDBLayer> daylightSetDBLayerProvider;

  private final Provider<UpdateDB> updateDbProvider;

  private final Provider<ExportADKDB> exportADKDBProvider;

  private final Provider<LocalDBImport> localDBImportProvider;

  private final Provider<ExportLocalDB> exportLocalDBProvider;

  private final Provider<IOpenLoopSet> iOpenLoopSetProvider;

  private final Provider<IOccupancySet> iOccupancySetProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<ImportLocalDB> importLocalDBProvider;

  private final Provider<IDayLightSet> iDayLightSetProvider;

  private final Provider<IDevice> iDeviceProvider;

  private final Provider<SingleDeviceMovement> singleDeviceMovementProvider;

  private final Provider<ResolveDeviceWarning> resolveDeviceWarningProvider;

  private final Provider<BackUpSync> backUpSyncProvider;

  private final Provider<RestoreSite> restoreSiteProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<ISiteDBHelper> iSiteDBHelperProvider;

  /**
   * Only stores the Providers and calls none of them, so building the injector creates no
   * dependencies yet. Every parameter has a distinct type, so a swapped argument fails to compile
   * rather than wiring the wrong object.
   */
  public EatonWBLE_MembersInjector(
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<AreaDBLayer> areaDBLayerProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<ISceneSet> iSceneSetProvider,
      Provider<DaylightSetDBLayer> daylightSetDBLayerProvider,
      Provider<UpdateDB> updateDbProvider,
      Provider<ExportADKDB> exportADKDBProvider,
      Provider<LocalDBImport> localDBImportProvider,
      Provider<ExportLocalDB> exportLocalDBProvider,
      Provider<IOpenLoopSet> iOpenLoopSetProvider,
      Provider<IOccupancySet> iOccupancySetProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<ImportLocalDB> importLocalDBProvider,
      Provider<IDayLightSet> iDayLightSetProvider,
      Provider<IDevice> iDeviceProvider,
      Provider<SingleDeviceMovement> singleDeviceMovementProvider,
      Provider<ResolveDeviceWarning> resolveDeviceWarningProvider,
      Provider<BackUpSync> backUpSyncProvider,
      Provider<RestoreSite> restoreSiteProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<ISiteDBHelper> iSiteDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.areaDBLayerProvider = areaDBLayerProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iSceneSetProvider = iSceneSetProvider;
    this.daylightSetDBLayerProvider = daylightSetDBLayerProvider;
    this.updateDbProvider = updateDbProvider;
    this.exportADKDBProvider = exportADKDBProvider;
    this.localDBImportProvider = localDBImportProvider;
    this.exportLocalDBProvider = exportLocalDBProvider;
    this.iOpenLoopSetProvider = iOpenLoopSetProvider;
    this.iOccupancySetProvider = iOccupancySetProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.importLocalDBProvider = importLocalDBProvider;
    this.iDayLightSetProvider = iDayLightSetProvider;
    this.iDeviceProvider = iDeviceProvider;
    this.singleDeviceMovementProvider = singleDeviceMovementProvider;
    this.resolveDeviceWarningProvider = resolveDeviceWarningProvider;
    this.backUpSyncProvider = backUpSyncProvider;
    this.restoreSiteProvider = restoreSiteProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.iSiteDBHelperProvider = iSiteDBHelperProvider;
  }

  /**
   * Forwards its arguments to the constructor unchanged and in the same order, so adding or
   * removing a dependency means editing this list, the constructor and the fields together.
   */
  public static MembersInjector<EatonWBLE> create(
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<AreaDBLayer> areaDBLayerProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<ISceneSet> iSceneSetProvider,
      Provider<DaylightSetDBLayer> daylightSetDBLayerProvider,
      Provider<UpdateDB> updateDbProvider,
      Provider<ExportADKDB> exportADKDBProvider,
      Provider<LocalDBImport> localDBImportProvider,
      Provider<ExportLocalDB> exportLocalDBProvider,
      Provider<IOpenLoopSet> iOpenLoopSetProvider,
      Provider<IOccupancySet> iOccupancySetProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<ImportLocalDB> importLocalDBProvider,
      Provider<IDayLightSet> iDayLightSetProvider,
      Provider<IDevice> iDeviceProvider,
      Provider<SingleDeviceMovement> singleDeviceMovementProvider,
      Provider<ResolveDeviceWarning> resolveDeviceWarningProvider,
      Provider<BackUpSync> backUpSyncProvider,
      Provider<RestoreSite> restoreSiteProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<ISiteDBHelper> iSiteDBHelperProvider) {
    return new EatonWBLE_MembersInjector(
        areaDBHelperProvider,
        areaDBLayerProvider,
        iDevicesDBHelperProvider,
        iSceneSetProvider,
        daylightSetDBLayerProvider,
        updateDbProvider,
        exportADKDBProvider,
        localDBImportProvider,
        exportLocalDBProvider,
        iOpenLoopSetProvider,
        iOccupancySetProvider,
        iDaylightSetDBHelperProvider,
        importLocalDBProvider,
        iDayLightSetProvider,
        iDeviceProvider,
        singleDeviceMovementProvider,
        resolveDeviceWarningProvider,
        backUpSyncProvider,
        restoreSiteProvider,
        networkConnectionProvider,
        iSiteDBHelperProvider);
  }

  /**
   * Runs all twenty-one get calls each time it is invoked, so injecting the same object twice can
   * replace its fields with new objects when a binding is unscoped.
   */
  @Override
  public void injectMembers(EatonWBLE instance) {
    // The get call is evaluated before the helper runs, so with a null instance this first
    // Provider is still invoked before the assignment throws NullPointerException.
    injectAreaDBHelper(instance, areaDBHelperProvider.get());
    injectAreaDBLayer(instance, areaDBLayerProvider.get());
    injectIDevicesDBHelper(instance, iDevicesDBHelperProvider.get());
    injectISceneSet(instance, iSceneSetProvider.get());
    injectDaylightSetDBLayer(instance, daylightSetDBLayerProvider.get());
    injectUpdateDb(instance, updateDbProvider.get());
    injectExportADKDB(instance, exportADKDBProvider.get());
    injectLocalDBImport(instance, localDBImportProvider.get());
    injectExportLocalDB(instance, exportLocalDBProvider.get());
    // If any get throws partway down, the fields set above keep their new values and those below
    // keep their old ones, leaving the object only partly wired.
    injectIOpenLoopSet(instance, iOpenLoopSetProvider.get());
    injectIOccupancySet(instance, iOccupancySetProvider.get());
    injectIDaylightSetDBHelper(instance, iDaylightSetDBHelperProvider.get());
    injectImportLocalDB(instance, importLocalDBProvider.get());
    injectIDayLightSet(instance, iDayLightSetProvider.get());
    injectIDevice(instance, iDeviceProvider.get());
    injectSingleDeviceMovement(instance, singleDeviceMovementProvider.get());
    injectResolveDeviceWarning(instance, resolveDeviceWarningProvider.get());
    injectBackUpSync(instance, backUpSyncProvider.get());
    injectRestoreSite(instance, restoreSiteProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    // After this last write, each listed field holds whatever its Provider returned; no null check
    // is made anywhere in this class.
    injectISiteDBHelper(instance, iSiteDBHelperProvider.get());
  }

  /**
   * Performs a bare field store with no Provider and no null check, so it can be called on its own
   * to replace a single dependency after injectMembers has run.
   */
  public static void injectAreaDBHelper(EatonWBLE instance, IAreaDBHelper areaDBHelper) {
    instance.areaDBHelper = areaDBHelper;
  }

  public static void injectAreaDBLayer(EatonWBLE instance, AreaDBLayer areaDBLayer) {
    instance.areaDBLayer = areaDBLayer;
  }

  public static void injectIDevicesDBHelper(EatonWBLE instance, IDevicesDBHelper iDevicesDBHelper) {
    instance.iDevicesDBHelper = iDevicesDBHelper;
  }

  public static void injectISceneSet(EatonWBLE instance, ISceneSet iSceneSet) {
    instance.iSceneSet = iSceneSet;
  }

  /**
   * Sets daylightSetDBLayer, one of three similarly named daylight fields;
   * injectIDaylightSetDBHelper and injectIDayLightSet below each set a different one.
   */
  public static void injectDaylightSetDBLayer(EatonWBLE instance,
      DaylightSetDBLayer daylightSetDBLayer) {
    instance.daylightSetDBLayer = daylightSetDBLayer;
  }

  /**
   * The type is spelled UpdateDB, but the field and its Provider use updateDb with a lower-case b.
   */
  public static void injectUpdateDb(EatonWBLE instance, UpdateDB updateDb) {
    instance.updateDb = updateDb;
  }

  public static void injectExportADKDB(EatonWBLE instance, ExportADKDB exportADKDB) {
    instance.exportADKDB = exportADKDB;
  }

  public static void injectLocalDBImport(EatonWBLE instance, LocalDBImport localDBImport) {
    instance.localDBImport = localDBImport;
  }

  public static void injectExportLocalDB(EatonWBLE instance, ExportLocalDB exportLocalDB) {
    instance.exportLocalDB = exportLocalDB;
  }

  public static void injectIOpenLoopSet(EatonWBLE instance, IOpenLoopSet iOpenLoopSet) {
    instance.iOpenLoopSet = iOpenLoopSet;
  }

  public static void injectIOccupancySet(EatonWBLE instance, IOccupancySet iOccupancySet) {
    instance.iOccupancySet = iOccupancySet;
  }

  public static void injectIDaylightSetDBHelper(EatonWBLE instance,
      IDaylightSetDBHelper iDaylightSetDBHelper) {
    instance.iDaylightSetDBHelper = iDaylightSetDBHelper;
  }

  public static void injectImportLocalDB(EatonWBLE instance, ImportLocalDB importLocalDB) {
    instance.importLocalDB = importLocalDB;
  }

  /**
   * Sets iDayLightSet, with a capital L, which is a separate field from the iDaylightSetDBHelper
   * written just above.
   */
  public static void injectIDayLightSet(EatonWBLE instance, IDayLightSet iDayLightSet) {
    instance.iDayLightSet = iDayLightSet;
  }

  public static void injectIDevice(EatonWBLE instance, IDevice iDevice) {
    instance.iDevice = iDevice;
  }

  public static void injectSingleDeviceMovement(EatonWBLE instance,
      SingleDeviceMovement singleDeviceMovement) {
    instance.singleDeviceMovement = singleDeviceMovement;
  }

  public static void injectResolveDeviceWarning(EatonWBLE instance,
      ResolveDeviceWarning resolveDeviceWarning) {
    instance.resolveDeviceWarning = resolveDeviceWarning;
  }

  public static void injectBackUpSync(EatonWBLE instance, BackUpSync backUpSync) {
    instance.backUpSync = backUpSync;
  }

  public static void injectRestoreSite(EatonWBLE instance, RestoreSite restoreSite) {
    instance.restoreSite = restoreSite;
  }

  public static void injectNetworkConnection(EatonWBLE instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  public static void injectISiteDBHelper(EatonWBLE instance, ISiteDBHelper iSiteDBHelper) {
    // As with every helper here, this is a plain unsynchronized store, so another thread reading
    // the instance is not guaranteed to see the new value without its own synchronization.
    instance.iSiteDBHelper = iSiteDBHelper;
  }
}
