/*
 * Builds and hands out the lighting plugin's object graph with Dagger. A Builder collects fifteen
 * modules: the app and Cordova modules are required, and the others fall back to no-argument
 * instances. The constructor keeps thirteen of them and runs initialize to chain Provider objects
 * together. Most dependencies are not cached. Private methods such as iDevicesDBHelper() call the
 * modules' static provide methods on every call and nest one another, so each inject call asks the
 * modules again for a whole tree. Five DoubleCheck providers give one instance per component,
 * shared by every injection. Two dependency cycles are closed with DelegateFactory placeholders
 * and Lazy wrappers, so initialize must finish before anything resolves them.
 */
package com.sydalor.cordova.wlx.lighting.dagger.components;

import android.app.Activity;

import com.sydalor.cordova.wlx.lighting.EatonWBLE;
import com.sydalor.cordova.wlx.lighting.EatonWBLE_MembersInjector;
import com.sydalor.cordova.wlx.lighting.actions.silabs.PluginCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.PluginCallback_MembersInjector;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceAssignToOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceUnAssignFromOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.ResolveDeviceWarning;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.SingleDeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.ExportADKDB;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.NetworkConnection;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.WallStationButtonDefaults;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.WallStationButtonDefaults_MembersInjector;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.AssignedInput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.AssignedOutput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.OpenLoopSetUtil;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.UnAssignedInput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.UnAssignedOutput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.ImportLocalDB;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback.WsButtonConfiguration;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback.WsButtonConfiguration_MembersInjector;
import com.sydalor.cordova.wlx.lighting.backgroundSync.BackUpSync;
import com.sydalor.cordova.wlx.lighting.backgroundSync.BackupWorkManager;
import com.sydalor.cordova.wlx.lighting.backgroundSync.BackupWorkManager_MembersInjector;
import com.sydalor.cordova.wlx.lighting.backgroundSync.restore.RestoreSite;
import com.sydalor.cordova.wlx.lighting.callback.IAfterhoursOccupancy;
import com.sydalor.cordova.wlx.lighting.callback.IArea;
import com.sydalor.cordova.wlx.lighting.callback.ICCIConfigResponse;
import com.sydalor.cordova.wlx.lighting.callback.IDayLightSet;
import com.sydalor.cordova.wlx.lighting.callback.IDemandResponse;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceAction;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceConfig;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceControl;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceScan;
import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.callback.IManualOverrideTimer;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancy;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancySet;
import com.sydalor.cordova.wlx.lighting.callback.IOpenLoopSet;
import com.sydalor.cordova.wlx.lighting.callback.IScene;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.callback.ISite;
import com.sydalor.cordova.wlx.lighting.callback.IZone;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AfterhoursOccupancyModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AfterhoursOccupancyModule_ProvideAhoDBHelperFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AfterhoursOccupancyModule_ProvideIAfterhoursOccupancyFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule_ProvideBackUpSyncFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule_ProvideExportADKDBFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule_ProvideExportLocalDBFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule_ProvideImportLocalDBFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule_ProvideLocalDBImportFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule_ProvideResolveDeviceWarningFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule_ProvideRestoreSiteFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule_ProvideUpdateDBFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AreaModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AreaModule_ProvideAreaDBLayerFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AreaModule_ProvideIAreaDBHelperFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AreaModule_ProvideIAreaFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.CCIResponseModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.CCIResponseModule_ProvideICCIConfigResponseFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.CCIResponseModule_ProvidecciResponseDBHelperFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.CordovaModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.CordovaModule_ProvideMainActivityRefFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule_ProvideAssignedInputFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule_ProvideAssignedOutputFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule_ProvideDaylightSetDBLayerFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule_ProvideIDayLightSetFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule_ProvideIDaylightSetDBHelperFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule_ProvideIOpenLoopSetFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule_ProvideOpenLoopSetUtilFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule_ProvideUnAssignedInputFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule_ProvideUnAssignedOutputFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DemandResponseModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DemandResponseModule_ProvideDemandResponseDBHelperFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DemandResponseModule_ProvideIDemandResponseFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideDeviceAssignToOccupancyFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideDeviceDBLayerFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideDeviceMovementFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideDeviceOccupancySettingsFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideDeviceUnAssignFromOccupancyFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideDeviceUtilsFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideDevicesDBHelperFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideIDeviceActionFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideIDeviceConfigFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideIDeviceControlFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideIDeviceFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideIDeviceScanFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule_ProvideSingleDeviceMovementFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ManualOverrideTimerModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ManualOverrideTimerModule_ProvideIManualOverrideTimerFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ManualOverrideTimerModule_ProvideMotDBHelperFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.NetworkModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.NetworkModule_ProvideNetworkConnectionFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.OccupancyModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.OccupancyModule_ProvideIOccupancyFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.OccupancyModule_ProvideIOccupancySetDBHelperFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.OccupancyModule_ProvideIOccupancySetFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.OccupancyModule_ProvideOccupancyDBLayerFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.OccupancyModule_ProvideOccupancyUtilsFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SceneModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SceneModule_ProvideISceneDBHelperFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SceneModule_ProvideISceneFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SceneModule_ProvideISceneSetFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SceneModule_ProvideSceneUtilsFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SensorModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SensorModule_ProvideIDaylightSetDBHelperFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SensorModule_ProvideISensorSetFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SiteModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SiteModule_ProvideISiteDBHelperFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SiteModule_ProvideISiteFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ZoneModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ZoneModule_ProvideIGroupFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ZoneModule_ProvideIZoneDBHelperFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ZoneModule_ProvideIZoneFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ZoneModule_ProvideZoneDBLayerFactory;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ZoneModule_ProvideZoneUtilsFactory;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBLayer;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaUtils;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBLayer;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBUtils;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBUtils_MembersInjector;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.DemandResponseDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceDBLayer;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.export.ExportLocalDB;
import com.sydalor.cordova.wlx.lighting.database.export.UpdateDB;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyDBLayer;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneDBLayer_Factory;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneUtils;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;
import com.sydalor.cordova.wlx.lighting.factory.FactoryActionCreatorImpl;
import com.sydalor.cordova.wlx.lighting.factory.FactoryActionCreatorImpl_MembersInjector;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements WBLEPluginComponent by filling the injectable members of plugin classes. Each inject
 * method passes values to the matching MembersInjector static setters, building them from the
 * private methods below or from the scoped providers.
 */
public final class DaggerWBLEPluginComponent implements WBLEPluginComponent {
  /**
   * Provider fields are assigned only in initialize, in dependency order. An unscoped one calls
   * its module method on every get(). These providers feed other factories, while the
   * DoubleCheck-wrapped ones also serve as the shared per-component instances read directly below.
   */
  private Provider<IAreaDBHelper> provideIAreaDBHelperProvider;

  private Provider<IZoneDBHelper> provideIZoneDBHelperProvider;

  private Provider<IOccupancySetDBHelper> provideIOccupancySetDBHelperProvider;

  private Provider<ISceneDBHelper> provideISceneDBHelperProvider;

  private Provider<IDaylightSetDBHelper> provideIDaylightSetDBHelperProvider;

  /**
   * Holds a DelegateFactory rather than a plain factory. The daylight-set helper provider needs
   * this provider before the devices-helper factory can be created, and the devices-helper factory
   * in turn needs the daylight-set helper.
   */
  private Provider<IDevicesDBHelper> provideDevicesDBHelperProvider;

  /**
   * Feeds the devices-helper delegate and the movement providers. The private deviceUtils() method
   * does not read it and builds its own instance instead.
   */
  private Provider<DeviceUtils> provideDeviceUtilsProvider;

  private Provider<DeviceDBLayer> provideDeviceDBLayerProvider;

  private Provider<DaylightSetDBLayer> provideDaylightSetDBLayerProvider;

  private Provider<SensorSetDBLayer> provideSensorSetDBLayerProvider;

  /**
   * Shared by the four assigned/unassigned input and output providers and by
   * provideIOpenLoopSetProvider, each of which calls get() on it when they are resolved.
   */
  private Provider<OpenLoopSetUtil> provideOpenLoopSetUtilProvider;

  private Provider<AssignedOutput> provideAssignedOutputProvider;

  private Provider<ISensorSet> provideISensorSetProvider;

  private Provider<AssignedInput> provideAssignedInputProvider;

  private Provider<UnAssignedInput> provideUnAssignedInputProvider;

  private Provider<UnAssignedOutput> provideUnAssignedOutputProvider;

  /**
   * Read only by the IDevice delegate set at the end of initialize, so an open-loop set reaches
   * the provider chain only through IDevice resolution.
   */
  private Provider<IOpenLoopSet> provideIOpenLoopSetProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the instance and every later get() returns
   * it. The later callers are iDeviceConfig(), resolveDeviceWarning() and the IDeviceConfig
   * provider.
   */
  private Provider<DeviceMovement> provideDeviceMovementProvider;

  private Provider<DeviceOccupancySettings> provideDeviceOccupancySettingsProvider;

  /**
   * Per-component instance shared by iDeviceConfig(), the IDeviceConfig provider and the direct
   * injection into EatonWBLE.
   */
  private Provider<SingleDeviceMovement> provideSingleDeviceMovementProvider;

  private Provider<OccupancyUtils> provideOccupancyUtilsProvider;

  private Provider<IGroup> provideIGroupProvider;

  private Provider<IZone> provideIZoneProvider;

  private Provider<ZoneUtils> provideZoneUtilsProvider;

  private Provider<SceneUtils> provideSceneUtilsProvider;

  /**
   * Built from SceneDBLayer_Factory, not from a module method, and used only as an input to
   * provideISceneSetProvider.
   */
  private Provider<SceneDBLayer> sceneDBLayerProvider;

  private Provider<ISceneSet> provideISceneSetProvider;

  private Provider<IDeviceConfig> provideIDeviceConfigProvider;

  /**
   * A DelegateFactory placeholder. The IDeviceConfig provider must be created before the IDevice
   * factory that depends on it, so this placeholder exists before its delegate is set.
   */
  private Provider<IDevice> provideIDeviceProvider;

  /**
   * Per-component NetworkConnection built once from the main Activity provider. Every EatonWBLE
   * injection receives this same instance.
   */
  private Provider<NetworkConnection> provideNetworkConnectionProvider;

  private Provider<ISiteDBHelper> provideISiteDBHelperProvider;

  private Provider<ZoneDBLayer> provideZoneDBLayerProvider;

  /**
   * Comes from the Cordova module and is read only when the NetworkConnection singleton is first
   * built.
   */
  private Provider<Activity> provideMainActivityRefProvider;

  /**
   * Scan and action providers are scoped with DoubleCheck. Every FactoryActionCreatorImpl injected
   * by one component shares the same two instances.
   */
  private Provider<IDeviceScan> provideIDeviceScanProvider;

  private Provider<IDeviceAction> provideIDeviceActionProvider;

  /**
   * Feeds only provideIZoneProvider. The private iZone() and iDemandResponse() methods call the
   * demand-response module's static method instead.
   */
  private Provider<DemandResponseDBHelper> provideDemandResponseDBHelperProvider;

  private final DaggerWBLEPluginComponent wBLEPluginComponent = this;

  /**
   * The thirteen stored modules are passed to static provide methods on every private-method call.
   * The Cordova and network modules are not stored, because only initialize reads them.
   */
  private final AreaModule areaModule;

  private final ZoneModule zoneModule;

  private final DeviceModule deviceModule;

  private final SiteModule siteModule;

  private final OccupancyModule occupancyModule;

  private final SceneModule sceneModule;

  private final DaylightSetModule daylightSetModule;

  private final AppModule appModule;

  private final SensorModule sensorModule;

  private final DemandResponseModule demandResponseModule;

  private final AfterhoursOccupancyModule afterhoursOccupancyModule;

  private final ManualOverrideTimerModule manualOverrideTimerModule;

  private final CCIResponseModule cCIResponseModule;

  /**
   * Private, so the only way to get a component is Builder.build(), which has already filled every
   * parameter with a non-null module.
   */
  private DaggerWBLEPluginComponent(
      AppModule appModuleParam,
      CordovaModule cordovaModuleParam,
      SiteModule siteModuleParam,
      AreaModule areaModuleParam,
      ZoneModule zoneModuleParam,
      OccupancyModule occupancyModuleParam,
      SceneModule sceneModuleParam,
      DeviceModule deviceModuleParam,
      DaylightSetModule daylightSetModuleParam,
      SensorModule sensorModuleParam,
      NetworkModule networkModuleParam,
      DemandResponseModule demandResponseModuleParam,
      CCIResponseModule cCIResponseModuleParam,
      AfterhoursOccupancyModule afterhoursOccupancyModuleParam,
      ManualOverrideTimerModule manualOverrideTimerModuleParam) {
    // Module fields are set before initialize, but initialize reads the parameters, so this order
    // does not affect provider wiring. It matters only for the private methods called later.
    this.areaModule = areaModuleParam;
    this.zoneModule = zoneModuleParam;
    this.deviceModule = deviceModuleParam;
    this.siteModule = siteModuleParam;
    this.occupancyModule = occupancyModuleParam;
    this.sceneModule = sceneModuleParam;
    this.daylightSetModule = daylightSetModuleParam;
    this.appModule = appModuleParam;
    this.sensorModule = sensorModuleParam;
    this.demandResponseModule = demandResponseModuleParam;
    this.afterhoursOccupancyModule = afterhoursOccupancyModuleParam;
    this.manualOverrideTimerModule = manualOverrideTimerModuleParam;
    this.cCIResponseModule = cCIResponseModuleParam;
    // Runs during construction so that both DelegateFactory placeholders have delegates before any
    // caller can reach them. Dagger's DelegateFactory throws IllegalStateException when get() is
    // called before setDelegate.
    initialize(
        appModuleParam,
        cordovaModuleParam,
        siteModuleParam,
        areaModuleParam,
        zoneModuleParam,
        occupancyModuleParam,
        sceneModuleParam,
        deviceModuleParam,
        daylightSetModuleParam,
        sensorModuleParam,
        networkModuleParam,
        demandResponseModuleParam,
        cCIResponseModuleParam,
        afterhoursOccupancyModuleParam,
        manualOverrideTimerModuleParam);
  }

  /**
   * Entry point for callers. The returned Builder must have appModule and cordovaModule set before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Supplies the daylight-set helper, built fresh on each call, with a Lazy over
   * provideDevicesDBHelperProvider instead of iDevicesDBHelper(). Calling iDevicesDBHelper() here
   * would recurse without end, because iDevicesDBHelper() calls this method directly and through
   * deviceUtils() and iSiteDBHelper().
   */
  private IDaylightSetDBHelper iDaylightSetDBHelper() {
    // DoubleCheck.lazy creates a new Lazy each call. That Lazy resolves the devices helper on its
    // first get() and returns the same object afterwards, so separate daylight helpers never share
    // a devices helper.
    return DaylightSetModule_ProvideIDaylightSetDBHelperFactory.provideIDaylightSetDBHelper(daylightSetModule, DoubleCheck.lazy(provideDevicesDBHelperProvider));
  }

  /**
   * Combines the area, zone, occupancy-set and scene helpers from the modules with a freshly built
   * daylight-set helper. Callers such as deviceUtils(), localDBImport(), exportLocalDB(),
   * backUpSync() and iSite() each receive their own site helper.
   */
  private ISiteDBHelper iSiteDBHelper() {
    return SiteModule_ProvideISiteDBHelperFactory.provideISiteDBHelper(siteModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule), SceneModule_ProvideISceneDBHelperFactory.provideISceneDBHelper(sceneModule), iDaylightSetDBHelper());
  }

  /**
   * Builds DeviceUtils over a new site helper and a second, separate daylight-set helper. One
   * deviceUtils() call therefore invokes iDaylightSetDBHelper() twice.
   */
  private DeviceUtils deviceUtils() {
    return DeviceModule_ProvideDeviceUtilsFactory.provideDeviceUtils(deviceModule, iSiteDBHelper(), AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), iDaylightSetDBHelper(), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule));
  }

  /**
   * Devices helper entry point used by most other methods. One call reaches iDaylightSetDBHelper()
   * three times: once through deviceUtils() and iSiteDBHelper(), once through deviceUtils()
   * directly, and once here. It therefore creates three Lazy devices-helper handles.
   */
  private IDevicesDBHelper iDevicesDBHelper() {
    return DeviceModule_ProvideDevicesDBHelperFactory.provideDevicesDBHelper(deviceModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), deviceUtils(), iDaylightSetDBHelper(), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule));
  }

  /**
   * Each zoneUtils() call builds a full devices-helper tree through iDevicesDBHelper(). Every
   * method that nests zoneUtils() repeats that cost.
   */
  private ZoneUtils zoneUtils() {
    return ZoneModule_ProvideZoneUtilsFactory.provideZoneUtils(zoneModule, ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), iDevicesDBHelper(), SceneModule_ProvideISceneDBHelperFactory.provideISceneDBHelper(sceneModule));
  }

  /**
   * The zone DB layer receives its own zoneUtils(). Two zoneDBLayer() calls, for example from
   * iZone() and from iGroup(), produce two independent utility trees.
   */
  private ZoneDBLayer zoneDBLayer() {
    return ZoneModule_ProvideZoneDBLayerFactory.provideZoneDBLayer(zoneModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), zoneUtils(), SceneModule_ProvideISceneDBHelperFactory.provideISceneDBHelper(sceneModule));
  }

  /**
   * Occupancy utilities need the zone helper plus zone utilities, so each call also builds a
   * devices helper through zoneUtils().
   */
  private OccupancyUtils occupancyUtils() {
    return OccupancyModule_ProvideOccupancyUtilsFactory.provideOccupancyUtils(occupancyModule, ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), zoneUtils());
  }

  /**
   * AreaUtils is constructed directly rather than through the area module, with one fresh devices
   * helper.
   */
  private AreaUtils areaUtils() {
    return new AreaUtils(iDevicesDBHelper());
  }

  private OccupancyDBLayer occupancyDBLayer() {
    return OccupancyModule_ProvideOccupancyDBLayerFactory.provideOccupancyDBLayer(occupancyModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), occupancyUtils(), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule));
  }

  /**
   * Builds the area layer from several nested helpers. zoneUtils() is built four times here:
   * inside zoneDBLayer(), directly, inside occupancyUtils(), and inside occupancyDBLayer().
   * Counting areaUtils(), that adds up to five iDevicesDBHelper() calls for one area layer.
   */
  private AreaDBLayer areaDBLayer() {
    return AreaModule_ProvideAreaDBLayerFactory.provideAreaDBLayer(areaModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), zoneDBLayer(), zoneUtils(), occupancyUtils(), SceneModule_ProvideISceneDBHelperFactory.provideISceneDBHelper(sceneModule), areaUtils(), occupancyDBLayer());
  }

  /**
   * Scene utilities depend only on the area and zone module helpers, so they do not pull in the
   * devices chain.
   */
  private SceneUtils sceneUtils() {
    return SceneModule_ProvideSceneUtilsFactory.provideSceneUtils(sceneModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule));
  }

  /**
   * Constructs SceneDBLayer directly, with the same two inputs that sceneDBLayerProvider passes
   * through SceneDBLayer_Factory in initialize.
   */
  private SceneDBLayer sceneDBLayer() {
    return new SceneDBLayer(sceneUtils(), SceneModule_ProvideISceneDBHelperFactory.provideISceneDBHelper(sceneModule));
  }

  /**
   * Scene-set service built from a fresh scene layer and devices helper. EatonWBLE,
   * FactoryActionCreatorImpl, iDeviceConfig() and resolveDeviceWarning() each build their own.
   */
  private ISceneSet iSceneSet() {
    return SceneModule_ProvideISceneSetFactory.provideISceneSet(sceneModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), SceneModule_ProvideISceneDBHelperFactory.provideISceneDBHelper(sceneModule), sceneDBLayer(), iDevicesDBHelper());
  }

  /**
   * Daylight-set DB layer over one new daylight-set helper, which carries its own Lazy devices
   * helper.
   */
  private DaylightSetDBLayer daylightSetDBLayer() {
    return DaylightSetModule_ProvideDaylightSetDBLayerFactory.provideDaylightSetDBLayer(daylightSetModule, iDaylightSetDBHelper());
  }

  /**
   * UpdateDB receives only a fresh DeviceUtils from the app module's provide method.
   */
  private UpdateDB updateDB() {
    return AppModule_ProvideUpdateDBFactory.provideUpdateDB(appModule, deviceUtils());
  }

  /**
   * Export inputs are the zone and occupancy-set module helpers plus freshly built devices and
   * daylight-set helpers.
   */
  private ExportADKDB exportADKDB() {
    return AppModule_ProvideExportADKDBFactory.provideExportADKDB(appModule, ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), iDevicesDBHelper(), iDaylightSetDBHelper(), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule));
  }

  /**
   * The occupancy-set helper is passed as a Lazy over the unscoped provider. It is resolved on
   * that Lazy's first get() and reused afterwards, while every other argument is built eagerly
   * here.
   */
  private LocalDBImport localDBImport() {
    return AppModule_ProvideLocalDBImportFactory.provideLocalDBImport(appModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), iSiteDBHelper(), iDaylightSetDBHelper(), DoubleCheck.lazy(provideIOccupancySetDBHelperProvider), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), iDevicesDBHelper(), SceneModule_ProvideISceneDBHelperFactory.provideISceneDBHelper(sceneModule), SensorModule_ProvideISensorSetFactory.provideISensorSet(sensorModule));
  }

  /**
   * Builds its own localDBImport() and site helper. During EatonWBLE injection, the import object
   * inside this exporter is therefore separate from the one injected on its own.
   */
  private ExportLocalDB exportLocalDB() {
    return AppModule_ProvideExportLocalDBFactory.provideExportLocalDB(appModule, localDBImport(), iSiteDBHelper());
  }

  /**
   * The sensor module's provide method takes a daylight-set helper and returns the
   * SensorSetDBLayer used by the open-loop code.
   */
  private SensorSetDBLayer sensorSetDBLayer() {
    return SensorModule_ProvideIDaylightSetDBHelperFactory.provideIDaylightSetDBHelper(sensorModule, iDaylightSetDBHelper());
  }

  /**
   * Open-loop utility combining the area module helper and a new sensor-set layer.
   */
  private OpenLoopSetUtil openLoopSetUtil() {
    return DaylightSetModule_ProvideOpenLoopSetUtilFactory.provideOpenLoopSetUtil(daylightSetModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), sensorSetDBLayer());
  }

  /**
   * Assigned-output handler. It gets its own open-loop utility and its own sensor-set layer, so it
   * does not share them with its siblings.
   */
  private AssignedOutput assignedOutput() {
    return DaylightSetModule_ProvideAssignedOutputFactory.provideAssignedOutput(daylightSetModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), iDevicesDBHelper(), openLoopSetUtil(), sensorSetDBLayer());
  }

  /**
   * Assigned-input handler. It takes the most inputs of the four handlers, adding the daylight-set
   * helper and the sensor module's ISensorSet.
   */
  private AssignedInput assignedInput() {
    return DaylightSetModule_ProvideAssignedInputFactory.provideAssignedInput(daylightSetModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), iDevicesDBHelper(), openLoopSetUtil(), iDaylightSetDBHelper(), sensorSetDBLayer(), SensorModule_ProvideISensorSetFactory.provideISensorSet(sensorModule));
  }

  /**
   * Unassigned-input and unassigned-output handlers take the same four helpers in the same order.
   */
  private UnAssignedInput unAssignedInput() {
    return DaylightSetModule_ProvideUnAssignedInputFactory.provideUnAssignedInput(daylightSetModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), iDaylightSetDBHelper(), iDevicesDBHelper(), openLoopSetUtil());
  }

  private UnAssignedOutput unAssignedOutput() {
    return DaylightSetModule_ProvideUnAssignedOutputFactory.provideUnAssignedOutput(daylightSetModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), iDaylightSetDBHelper(), iDevicesDBHelper(), openLoopSetUtil());
  }

  /**
   * Open-loop service combining the four handlers. One call builds openLoopSetUtil() five times
   * (here plus inside each handler) and sensorSetDBLayer() eight times: once here, once per
   * utility, and once each inside assignedOutput() and assignedInput().
   */
  private IOpenLoopSet iOpenLoopSet() {
    return DaylightSetModule_ProvideIOpenLoopSetFactory.provideIOpenLoopSet(daylightSetModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), iDaylightSetDBHelper(), iDevicesDBHelper(), daylightSetDBLayer(), openLoopSetUtil(), assignedOutput(), assignedInput(), unAssignedInput(), unAssignedOutput(), SensorModule_ProvideISensorSetFactory.provideISensorSet(sensorModule), sensorSetDBLayer());
  }

  /**
   * Group service over a fresh zone DB layer. iOccupancySet(), iOccupancy(), iZone() and the
   * action-creator injection each call this.
   */
  private IGroup iGroup() {
    return ZoneModule_ProvideIGroupFactory.provideIGroup(zoneModule, zoneDBLayer());
  }

  /**
   * Occupancy settings for devices. The result is passed both on its own and inside
   * deviceUnAssignFromOccupancy() when iOccupancySet() builds its inputs.
   */
  private DeviceOccupancySettings deviceOccupancySettings() {
    return DeviceModule_ProvideDeviceOccupancySettingsFactory.provideDeviceOccupancySettings(deviceModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), iDevicesDBHelper());
  }

  /**
   * Unassign handler with its own device utils, occupancy utils and occupancy settings. It shares
   * none of them with deviceAssignToOccupancy().
   */
  private DeviceUnAssignFromOccupancy deviceUnAssignFromOccupancy() {
    return DeviceModule_ProvideDeviceUnAssignFromOccupancyFactory.provideDeviceUnAssignFromOccupancy(deviceModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), iDevicesDBHelper(), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule), deviceUtils(), occupancyUtils(), deviceOccupancySettings());
  }

  private DeviceAssignToOccupancy deviceAssignToOccupancy() {
    return DeviceModule_ProvideDeviceAssignToOccupancyFactory.provideDeviceAssignToOccupancy(deviceModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule), iDevicesDBHelper(), deviceUtils());
  }

  /**
   * Device DB layer over a new devices helper, DeviceUtils and daylight-set helper.
   */
  private DeviceDBLayer deviceDBLayer() {
    return DeviceModule_ProvideDeviceDBLayerFactory.provideDeviceDBLayer(deviceModule, iDevicesDBHelper(), deviceUtils(), iDaylightSetDBHelper());
  }

  /**
   * Device configuration needs IDevice, and iDevice() needs this method. The IDevice argument is
   * therefore a Lazy over the IDevice DelegateFactory rather than a call to iDevice(), which would
   * recurse without end. That Lazy is a separate IDevice from the one iDevice() returns.
   */
  private IDeviceConfig iDeviceConfig() {
    // The movement arguments come from DoubleCheck providers. The first call to either get()
    // builds its instance through the provider chain, and later configurations receive that same
    // object.
    return DeviceModule_ProvideIDeviceConfigFactory.provideIDeviceConfig(deviceModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), iDevicesDBHelper(), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule), DoubleCheck.lazy(provideIDeviceProvider), deviceUtils(), provideSingleDeviceMovementProvider.get(), provideDeviceMovementProvider.get(), iSceneSet(), deviceOccupancySettings());
  }

  /**
   * Device service combining a full open-loop service and a full device configuration. Its cost
   * includes everything counted in iOpenLoopSet() plus iDeviceConfig().
   */
  private IDevice iDevice() {
    return DeviceModule_ProvideIDeviceFactory.provideIDevice(deviceModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), deviceDBLayer(), iDevicesDBHelper(), iDaylightSetDBHelper(), iOpenLoopSet(), iDeviceConfig());
  }

  /**
   * Constructs the concrete DevicesDBHelper directly, with the same five inputs that the device
   * module's provide method receives in iDevicesDBHelper().
   */
  private DevicesDBHelper devicesDBHelper() {
    return new DevicesDBHelper(AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), deviceUtils(), iDaylightSetDBHelper(), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule));
  }

  /**
   * Occupancy-set service with the widest argument list. Besides its occupancy inputs, it builds a
   * whole IDevice through iDevice() and a concrete DevicesDBHelper through devicesDBHelper().
   */
  private IOccupancySet iOccupancySet() {
    return OccupancyModule_ProvideIOccupancySetFactory.provideIOccupancySet(occupancyModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule), occupancyUtils(), iGroup(), deviceUnAssignFromOccupancy(), deviceAssignToOccupancy(), deviceOccupancySettings(), iDevice(), devicesDBHelper());
  }

  /**
   * Import wrapper built around its own localDBImport(), which has its own Lazy occupancy-set
   * helper.
   */
  private ImportLocalDB importLocalDB() {
    return AppModule_ProvideImportLocalDBFactory.provideImportLocalDB(appModule, localDBImport());
  }

  /**
   * Daylight-set service needing only the area module helper and fresh daylight-set and devices
   * helpers.
   */
  private IDayLightSet iDayLightSet() {
    return DaylightSetModule_ProvideIDayLightSetFactory.provideIDayLightSet(daylightSetModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), iDaylightSetDBHelper(), iDevicesDBHelper());
  }

  /**
   * Warning resolution shares the per-component DeviceMovement instance with iDeviceConfig(),
   * while its scene set and devices helper are new.
   */
  private ResolveDeviceWarning resolveDeviceWarning() {
    return AppModule_ProvideResolveDeviceWarningFactory.provideResolveDeviceWarning(appModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), iDevicesDBHelper(), iSceneSet(), provideDeviceMovementProvider.get());
  }

  /**
   * Backup sync over a fresh site helper and local import. It is used both by EatonWBLE and by
   * BackupWorkManager injection, and each receives a separate instance.
   */
  private BackUpSync backUpSync() {
    return AppModule_ProvideBackUpSyncFactory.provideBackUpSync(appModule, iSiteDBHelper(), localDBImport());
  }

  /**
   * Restore receives only a local-import object built for this call.
   */
  private RestoreSite restoreSite() {
    return AppModule_ProvideRestoreSiteFactory.provideRestoreSite(appModule, localDBImport());
  }

  /**
   * Site service pairing a fresh site helper with its own local import.
   */
  private ISite iSite() {
    return SiteModule_ProvideISiteFactory.provideISite(siteModule, iSiteDBHelper(), localDBImport());
  }

  /**
   * Area service. It carries the full areaDBLayer() tree counted above, plus another devices
   * helper.
   */
  private IArea iArea() {
    return AreaModule_ProvideIAreaFactory.provideIArea(areaModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), iDevicesDBHelper(), areaDBLayer());
  }

  /**
   * Zone service. Its demand-response helper comes from the module's static method on each call,
   * not from provideDemandResponseDBHelperProvider.
   */
  private IZone iZone() {
    return ZoneModule_ProvideIZoneFactory.provideIZone(zoneModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule), zoneDBLayer(), iDevicesDBHelper(), zoneUtils(), iGroup(), DemandResponseModule_ProvideDemandResponseDBHelperFactory.provideDemandResponseDBHelper(demandResponseModule));
  }

  /**
   * Device control needs only the area and zone module helpers, so it is the cheapest service
   * injected into FactoryActionCreatorImpl.
   */
  private IDeviceControl iDeviceControl() {
    return DeviceModule_ProvideIDeviceControlFactory.provideIDeviceControl(deviceModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule));
  }

  /**
   * Occupancy service built from an occupancy DB layer, a group service and occupancy utilities,
   * each built separately.
   */
  private IOccupancy iOccupancy() {
    return OccupancyModule_ProvideIOccupancyFactory.provideIOccupancy(occupancyModule, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule), occupancyDBLayer(), iGroup(), occupancyUtils());
  }

  /**
   * Scene service wrapping one fresh SceneDBLayer.
   */
  private IScene iScene() {
    return SceneModule_ProvideISceneFactory.provideIScene(sceneModule, sceneDBLayer());
  }

  /**
   * Passes a directly constructed AreaDBHelper instead of the area module's helper. The
   * demand-response, after-hours, manual-override and CCI response builders all do this.
   */
  private IDemandResponse iDemandResponse() {
    return DemandResponseModule_ProvideIDemandResponseFactory.provideIDemandResponse(demandResponseModule, new AreaDBHelper(), DemandResponseModule_ProvideDemandResponseDBHelperFactory.provideDemandResponseDBHelper(demandResponseModule), iDevicesDBHelper(), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule));
  }

  /**
   * After-hours occupancy combines the module's own helper with the occupancy-set and zone module
   * helpers.
   */
  private IAfterhoursOccupancy iAfterhoursOccupancy() {
    return AfterhoursOccupancyModule_ProvideIAfterhoursOccupancyFactory.provideIAfterhoursOccupancy(afterhoursOccupancyModule, new AreaDBHelper(), AfterhoursOccupancyModule_ProvideAhoDBHelperFactory.provideAhoDBHelper(afterhoursOccupancyModule), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule));
  }

  /**
   * Manual-override timer service. It has the same shape as the after-hours builder, with the
   * module's timer helper in place of the after-hours helper.
   */
  private IManualOverrideTimer iManualOverrideTimer() {
    return ManualOverrideTimerModule_ProvideIManualOverrideTimerFactory.provideIManualOverrideTimer(manualOverrideTimerModule, new AreaDBHelper(), ManualOverrideTimerModule_ProvideMotDBHelperFactory.provideMotDBHelper(manualOverrideTimerModule), OccupancyModule_ProvideIOccupancySetDBHelperFactory.provideIOccupancySetDBHelper(occupancyModule), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule));
  }

  /**
   * CCI response service. It adds a fresh devices helper to the module's response helper and the
   * zone helper.
   */
  private ICCIConfigResponse iCCIConfigResponse() {
    return CCIResponseModule_ProvideICCIConfigResponseFactory.provideICCIConfigResponse(cCIResponseModule, new AreaDBHelper(), CCIResponseModule_ProvidecciResponseDBHelperFactory.providecciResponseDBHelper(cCIResponseModule), iDevicesDBHelper(), ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule));
  }

  /**
   * Creates providers so that every argument is already assigned. A field read before its
   * assignment is still null, and the factory would keep that null. Placeholder providers are
   * created first where a cycle exists, handed to the factories that need them, and then given
   * their delegates once the real factory can be built.
   */
  private void initialize(final AppModule appModuleParam, final CordovaModule cordovaModuleParam,
      final SiteModule siteModuleParam, final AreaModule areaModuleParam,
      final ZoneModule zoneModuleParam, final OccupancyModule occupancyModuleParam,
      final SceneModule sceneModuleParam, final DeviceModule deviceModuleParam,
      final DaylightSetModule daylightSetModuleParam, final SensorModule sensorModuleParam,
      final NetworkModule networkModuleParam, final DemandResponseModule demandResponseModuleParam,
      final CCIResponseModule cCIResponseModuleParam,
      final AfterhoursOccupancyModule afterhoursOccupancyModuleParam,
      final ManualOverrideTimerModule manualOverrideTimerModuleParam) {
    // These four helper factories take only their module, so the factories after them can depend
    // on them right away.
    this.provideIAreaDBHelperProvider = AreaModule_ProvideIAreaDBHelperFactory.create(areaModuleParam);
    this.provideIZoneDBHelperProvider = ZoneModule_ProvideIZoneDBHelperFactory.create(zoneModuleParam);
    this.provideIOccupancySetDBHelperProvider = OccupancyModule_ProvideIOccupancySetDBHelperFactory.create(occupancyModuleParam);
    this.provideISceneDBHelperProvider = SceneModule_ProvideISceneDBHelperFactory.create(sceneModuleParam);
    // Placeholder for the devices helper. The daylight-set factory on the next line must capture
    // this object before the devices-helper factory exists.
    this.provideDevicesDBHelperProvider = new DelegateFactory<>();
    this.provideIDaylightSetDBHelperProvider = DaylightSetModule_ProvideIDaylightSetDBHelperFactory.create(daylightSetModuleParam, provideDevicesDBHelperProvider);
    this.provideISiteDBHelperProvider = SiteModule_ProvideISiteDBHelperFactory.create(siteModuleParam, provideIAreaDBHelperProvider, provideIZoneDBHelperProvider, provideIOccupancySetDBHelperProvider, provideISceneDBHelperProvider, provideIDaylightSetDBHelperProvider);
    this.provideDeviceUtilsProvider = DeviceModule_ProvideDeviceUtilsFactory.create(deviceModuleParam, provideISiteDBHelperProvider, provideIAreaDBHelperProvider, provideIZoneDBHelperProvider, provideIDaylightSetDBHelperProvider, provideIOccupancySetDBHelperProvider);
    // Closes the devices-helper cycle: DevicesDBHelper needs DeviceUtils, which needs the site
    // helper, which needs the daylight helper, which needs the placeholder. Dagger's setDelegate
    // throws if a delegate was already set, so this runs exactly once.
    DelegateFactory.setDelegate(provideDevicesDBHelperProvider, DeviceModule_ProvideDevicesDBHelperFactory.create(deviceModuleParam, provideIAreaDBHelperProvider, provideIZoneDBHelperProvider, provideDeviceUtilsProvider, provideIDaylightSetDBHelperProvider, provideIOccupancySetDBHelperProvider));
    // From here on, factories receive the placeholder itself. Their get() calls go through the
    // delegate just set.
    this.provideDeviceDBLayerProvider = DeviceModule_ProvideDeviceDBLayerFactory.create(deviceModuleParam, provideDevicesDBHelperProvider, provideDeviceUtilsProvider, provideIDaylightSetDBHelperProvider);
    this.provideDaylightSetDBLayerProvider = DaylightSetModule_ProvideDaylightSetDBLayerFactory.create(daylightSetModuleParam, provideIDaylightSetDBHelperProvider);
    this.provideSensorSetDBLayerProvider = SensorModule_ProvideIDaylightSetDBHelperFactory.create(sensorModuleParam, provideIDaylightSetDBHelperProvider);
    this.provideOpenLoopSetUtilProvider = DaylightSetModule_ProvideOpenLoopSetUtilFactory.create(daylightSetModuleParam, provideIAreaDBHelperProvider, provideSensorSetDBLayerProvider);
    this.provideAssignedOutputProvider = DaylightSetModule_ProvideAssignedOutputFactory.create(daylightSetModuleParam, provideIAreaDBHelperProvider, provideDevicesDBHelperProvider, provideOpenLoopSetUtilProvider, provideSensorSetDBLayerProvider);
    this.provideISensorSetProvider = SensorModule_ProvideISensorSetFactory.create(sensorModuleParam);
    this.provideAssignedInputProvider = DaylightSetModule_ProvideAssignedInputFactory.create(daylightSetModuleParam, provideIAreaDBHelperProvider, provideDevicesDBHelperProvider, provideOpenLoopSetUtilProvider, provideIDaylightSetDBHelperProvider, provideSensorSetDBLayerProvider, provideISensorSetProvider);
    this.provideUnAssignedInputProvider = DaylightSetModule_ProvideUnAssignedInputFactory.create(daylightSetModuleParam, provideIAreaDBHelperProvider, provideIDaylightSetDBHelperProvider, provideDevicesDBHelperProvider, provideOpenLoopSetUtilProvider);
    this.provideUnAssignedOutputProvider = DaylightSetModule_ProvideUnAssignedOutputFactory.create(daylightSetModuleParam, provideIAreaDBHelperProvider, provideIDaylightSetDBHelperProvider, provideDevicesDBHelperProvider, provideOpenLoopSetUtilProvider);
    // Open-loop provider wired from the four handler providers and sensor providers. Only the
    // IDevice delegate below consumes it.
    this.provideIOpenLoopSetProvider = DaylightSetModule_ProvideIOpenLoopSetFactory.create(daylightSetModuleParam, provideIAreaDBHelperProvider, provideIDaylightSetDBHelperProvider, provideDevicesDBHelperProvider, provideDaylightSetDBLayerProvider, provideOpenLoopSetUtilProvider, provideAssignedOutputProvider, provideAssignedInputProvider, provideUnAssignedInputProvider, provideUnAssignedOutputProvider, provideISensorSetProvider, provideSensorSetDBLayerProvider);
    this.provideIDeviceProvider = new DelegateFactory<IDevice>();
    this.provideDeviceOccupancySettingsProvider = DeviceModule_ProvideDeviceOccupancySettingsFactory.create(deviceModuleParam, provideIAreaDBHelperProvider, provideIOccupancySetDBHelperProvider, provideIZoneDBHelperProvider, provideDevicesDBHelperProvider);
    // DoubleCheck.provider turns the single-movement factory into a per-component singleton built
    // on first get().
    this.provideSingleDeviceMovementProvider = DoubleCheck.provider(DeviceModule_ProvideSingleDeviceMovementFactory.create(deviceModuleParam, provideIAreaDBHelperProvider, provideIZoneDBHelperProvider, provideDevicesDBHelperProvider, provideIOccupancySetDBHelperProvider, provideDeviceUtilsProvider, provideDeviceOccupancySettingsProvider));
    // Zone utilities and everything after them take the devices-helper placeholder, whose delegate
    // is already set.
    this.provideZoneUtilsProvider = ZoneModule_ProvideZoneUtilsFactory.create(zoneModuleParam, provideIZoneDBHelperProvider, provideDevicesDBHelperProvider, provideISceneDBHelperProvider);
    this.provideOccupancyUtilsProvider = OccupancyModule_ProvideOccupancyUtilsFactory.create(occupancyModuleParam, provideIZoneDBHelperProvider, provideZoneUtilsProvider);
    this.provideZoneDBLayerProvider = ZoneModule_ProvideZoneDBLayerFactory.create(zoneModuleParam, provideIAreaDBHelperProvider, provideIZoneDBHelperProvider, provideZoneUtilsProvider, provideISceneDBHelperProvider);
    this.provideIGroupProvider = ZoneModule_ProvideIGroupFactory.create(zoneModuleParam, provideZoneDBLayerProvider);
    this.provideDemandResponseDBHelperProvider = DemandResponseModule_ProvideDemandResponseDBHelperFactory.create(demandResponseModuleParam);
    this.provideIZoneProvider = ZoneModule_ProvideIZoneFactory.create(zoneModuleParam, provideIAreaDBHelperProvider, provideIZoneDBHelperProvider, provideZoneDBLayerProvider, provideDevicesDBHelperProvider, provideZoneUtilsProvider, provideIGroupProvider, provideDemandResponseDBHelperProvider);
    // DeviceMovement singleton. Through the zone provider, it indirectly depends on groups, zone
    // DB layer and demand response.
    this.provideDeviceMovementProvider = DoubleCheck.provider(DeviceModule_ProvideDeviceMovementFactory.create(deviceModuleParam, provideIAreaDBHelperProvider, provideIZoneDBHelperProvider, provideDevicesDBHelperProvider, provideIOccupancySetDBHelperProvider, provideDeviceUtilsProvider, provideOccupancyUtilsProvider, provideIZoneProvider, provideDeviceOccupancySettingsProvider));
    this.provideSceneUtilsProvider = SceneModule_ProvideSceneUtilsFactory.create(sceneModuleParam, provideIAreaDBHelperProvider, provideIZoneDBHelperProvider);
    // Scene layer uses its class factory with scene utilities and the scene module helper, then
    // feeds the scene-set provider.
    this.sceneDBLayerProvider = SceneDBLayer_Factory.create(provideSceneUtilsProvider, provideISceneDBHelperProvider);
    this.provideISceneSetProvider = SceneModule_ProvideISceneSetFactory.create(sceneModuleParam, provideIAreaDBHelperProvider, provideIZoneDBHelperProvider, provideISceneDBHelperProvider, sceneDBLayerProvider, provideDevicesDBHelperProvider);
    // Device-configuration factory takes the IDevice placeholder, and its get() can reach the
    // placeholder only after the next line sets it.
    this.provideIDeviceConfigProvider = DeviceModule_ProvideIDeviceConfigFactory.create(deviceModuleParam, provideIAreaDBHelperProvider, provideDevicesDBHelperProvider, provideIZoneDBHelperProvider, provideIOccupancySetDBHelperProvider, provideIDeviceProvider, provideDeviceUtilsProvider, provideSingleDeviceMovementProvider, provideDeviceMovementProvider, provideISceneSetProvider, provideDeviceOccupancySettingsProvider);
    // Closes the second cycle: IDevice depends on provideIDeviceConfigProvider, which depends back
    // on this placeholder.
    DelegateFactory.setDelegate(provideIDeviceProvider, DeviceModule_ProvideIDeviceFactory.create(deviceModuleParam, provideIAreaDBHelperProvider, provideIZoneDBHelperProvider, provideDeviceDBLayerProvider, provideDevicesDBHelperProvider, provideIDaylightSetDBHelperProvider, provideIOpenLoopSetProvider, provideIDeviceConfigProvider));
    this.provideMainActivityRefProvider = CordovaModule_ProvideMainActivityRefFactory.create(cordovaModuleParam);
    // NetworkConnection is scoped, so the Cordova Activity provider is read when the connection is
    // first built.
    this.provideNetworkConnectionProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkConnectionFactory.create(networkModuleParam, provideMainActivityRefProvider));
    // Scan and action providers are scoped singletons over the area helper and devices-helper
    // providers.
    this.provideIDeviceScanProvider = DoubleCheck.provider(DeviceModule_ProvideIDeviceScanFactory.create(deviceModuleParam, provideIAreaDBHelperProvider, provideDevicesDBHelperProvider));
    this.provideIDeviceActionProvider = DoubleCheck.provider(DeviceModule_ProvideIDeviceActionFactory.create(deviceModuleParam, provideIAreaDBHelperProvider, provideDevicesDBHelperProvider));
  }

  @Override
  public void inject(DatabaseHelper databaseHelper) {
  }

  /**
   * Fills all injectable members of the main plugin object, in the order listed in
   * injectEatonWBLE.
   */
  @Override
  public void inject(EatonWBLE wble) {
    injectEatonWBLE(wble);
  }

  @Override
  public void inject(FactoryActionCreatorImpl factoryActionCreatorImpl) {
    injectFactoryActionCreatorImpl(factoryActionCreatorImpl);
  }

  /**
   * BackupWorkManager receives only a backup sync. It gets a new one on every inject call.
   */
  @Override
  public void inject(BackupWorkManager backupWorkManager) {
    BackupWorkManager_MembersInjector.injectBackUpSync(backupWorkManager, backUpSync());
  }

  @Override
  public void inject(WsButtonConfiguration wsButtonConfiguration) {
    injectWsButtonConfiguration(wsButtonConfiguration);
  }

  @Override
  public void inject(PluginCallback pluginCallback) {
    injectPluginCallback(pluginCallback);
  }

  @Override
  public void inject(WallStationButtonDefaults wallStationButtonDefaults) {
    injectWallStationButtonDefaults(wallStationButtonDefaults);
  }

  /**
   * Gives DaylightSetDBUtils a devices helper and a zone helper, both requested anew.
   */
  @Override
  public void inject(DaylightSetDBUtils daylightSetDBUtils) {
    injectDaylightSetDBUtils(daylightSetDBUtils);
  }

  private EatonWBLE injectEatonWBLE(EatonWBLE instance) {
    EatonWBLE_MembersInjector.injectAreaDBHelper(instance, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule));
    EatonWBLE_MembersInjector.injectAreaDBLayer(instance, areaDBLayer());
    EatonWBLE_MembersInjector.injectIDevicesDBHelper(instance, iDevicesDBHelper());
    EatonWBLE_MembersInjector.injectISceneSet(instance, iSceneSet());
    EatonWBLE_MembersInjector.injectDaylightSetDBLayer(instance, daylightSetDBLayer());
    EatonWBLE_MembersInjector.injectUpdateDb(instance, updateDB());
    EatonWBLE_MembersInjector.injectExportADKDB(instance, exportADKDB());
    // The local import is injected on its own here, and the export, import, backup, restore and
    // site-related builders below each build another one.
    EatonWBLE_MembersInjector.injectLocalDBImport(instance, localDBImport());
    EatonWBLE_MembersInjector.injectExportLocalDB(instance, exportLocalDB());
    EatonWBLE_MembersInjector.injectIOpenLoopSet(instance, iOpenLoopSet());
    EatonWBLE_MembersInjector.injectIOccupancySet(instance, iOccupancySet());
    EatonWBLE_MembersInjector.injectIDaylightSetDBHelper(instance, iDaylightSetDBHelper());
    EatonWBLE_MembersInjector.injectImportLocalDB(instance, importLocalDB());
    EatonWBLE_MembersInjector.injectIDayLightSet(instance, iDayLightSet());
    EatonWBLE_MembersInjector.injectIDevice(instance, iDevice());
    // Same SingleDeviceMovement instance that every device configuration from this component
    // receives.
    EatonWBLE_MembersInjector.injectSingleDeviceMovement(instance, provideSingleDeviceMovementProvider.get());
    EatonWBLE_MembersInjector.injectResolveDeviceWarning(instance, resolveDeviceWarning());
    EatonWBLE_MembersInjector.injectBackUpSync(instance, backUpSync());
    EatonWBLE_MembersInjector.injectRestoreSite(instance, restoreSite());
    // The first EatonWBLE injection triggers creation of the scoped NetworkConnection, and later
    // injections reuse it.
    EatonWBLE_MembersInjector.injectNetworkConnection(instance, provideNetworkConnectionProvider.get());
    EatonWBLE_MembersInjector.injectISiteDBHelper(instance, iSiteDBHelper());
    return instance;
  }

  /**
   * Fills 18 service members. Each service is built by its private method at call time, except the
   * scoped scan and action providers.
   */
  private FactoryActionCreatorImpl injectFactoryActionCreatorImpl(
      FactoryActionCreatorImpl instance) {
    FactoryActionCreatorImpl_MembersInjector.injectISite(instance, iSite());
    FactoryActionCreatorImpl_MembersInjector.injectIArea(instance, iArea());
    FactoryActionCreatorImpl_MembersInjector.injectIZone(instance, iZone());
    FactoryActionCreatorImpl_MembersInjector.injectISceneSet(instance, iSceneSet());
    FactoryActionCreatorImpl_MembersInjector.injectIGroup(instance, iGroup());
    FactoryActionCreatorImpl_MembersInjector.injectIDeviceControl(instance, iDeviceControl());
    FactoryActionCreatorImpl_MembersInjector.injectIDayLightSet(instance, iDayLightSet());
    FactoryActionCreatorImpl_MembersInjector.injectIOccupancy(instance, iOccupancy());
    FactoryActionCreatorImpl_MembersInjector.injectIScene(instance, iScene());
    FactoryActionCreatorImpl_MembersInjector.injectIDevice(instance, iDevice());
    // Scan and action come from DoubleCheck providers, so all action creators injected by one
    // component share them.
    FactoryActionCreatorImpl_MembersInjector.injectIDeviceScan(instance, provideIDeviceScanProvider.get());
    FactoryActionCreatorImpl_MembersInjector.injectIDeviceAction(instance, provideIDeviceActionProvider.get());
    FactoryActionCreatorImpl_MembersInjector.injectIDeviceConfig(instance, iDeviceConfig());
    FactoryActionCreatorImpl_MembersInjector.injectIOccupancySet(instance, iOccupancySet());
    FactoryActionCreatorImpl_MembersInjector.injectIDemandResponse(instance, iDemandResponse());
    FactoryActionCreatorImpl_MembersInjector.injectIAfterhoursOccupancy(instance, iAfterhoursOccupancy());
    FactoryActionCreatorImpl_MembersInjector.injectIManualOverrideTimer(instance, iManualOverrideTimer());
    FactoryActionCreatorImpl_MembersInjector.injectIcciConfigResponse(instance, iCCIConfigResponse());
    return instance;
  }

  /**
   * Wall-station button configuration gets the module area and zone helpers plus a fresh devices
   * helper and DeviceUtils.
   */
  private WsButtonConfiguration injectWsButtonConfiguration(WsButtonConfiguration instance) {
    WsButtonConfiguration_MembersInjector.injectIAreaDBHelper(instance, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule));
    WsButtonConfiguration_MembersInjector.injectIDevicesDBHelper(instance, iDevicesDBHelper());
    WsButtonConfiguration_MembersInjector.injectIZoneDBHelper(instance, ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule));
    WsButtonConfiguration_MembersInjector.injectDeviceUtils(instance, deviceUtils());
    return instance;
  }

  /**
   * PluginCallback receives only the area module's helper.
   */
  private PluginCallback injectPluginCallback(PluginCallback instance) {
    PluginCallback_MembersInjector.injectAreaDBHelper(instance, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule));
    return instance;
  }

  /**
   * Wall-station defaults need only the area and scene module helpers, with no devices chain.
   */
  private WallStationButtonDefaults injectWallStationButtonDefaults(
      WallStationButtonDefaults instance) {
    WallStationButtonDefaults_MembersInjector.injectIAreaDBHelper(instance, AreaModule_ProvideIAreaDBHelperFactory.provideIAreaDBHelper(areaModule));
    WallStationButtonDefaults_MembersInjector.injectISceneDBHelper(instance, SceneModule_ProvideISceneDBHelperFactory.provideISceneDBHelper(sceneModule));
    return instance;
  }

  /**
   * DaylightSetDBUtils receives a new devices helper and the zone module helper.
   */
  private DaylightSetDBUtils injectDaylightSetDBUtils(DaylightSetDBUtils instance) {
    DaylightSetDBUtils_MembersInjector.injectIDevicesDBHelper(instance, iDevicesDBHelper());
    DaylightSetDBUtils_MembersInjector.injectIZoneDBHelper(instance, ZoneModule_ProvideIZoneDBHelperFactory.provideIZoneDBHelper(zoneModule));
    return instance;
  }

  /**
   * Collects the module instances. Setters can be called in any order before build(), and each
   * later call replaces the earlier module.
   */
  public static final class Builder {
    /**
     * Required: build() rejects the builder if this is still null.
     */
    private AppModule appModule;

    /**
     * Required as well. It is the only source of the Activity used by NetworkConnection.
     */
    private CordovaModule cordovaModule;

    /**
     * The remaining module fields are optional. build() fills any that are null with a default
     * instance.
     */
    private SiteModule siteModule;

    private AreaModule areaModule;

    private ZoneModule zoneModule;

    private OccupancyModule occupancyModule;

    private SceneModule sceneModule;

    private DeviceModule deviceModule;

    private DaylightSetModule daylightSetModule;

    private SensorModule sensorModule;

    private NetworkModule networkModule;

    private DemandResponseModule demandResponseModule;

    private CCIResponseModule cCIResponseModule;

    private AfterhoursOccupancyModule afterhoursOccupancyModule;

    private ManualOverrideTimerModule manualOverrideTimerModule;

    /**
     * Private, so Builders come only from DaggerWBLEPluginComponent.builder().
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so a setter cannot clear a
     * module back to its default.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder cordovaModule(CordovaModule cordovaModule) {
      this.cordovaModule = Preconditions.checkNotNull(cordovaModule);
      return this;
    }

    public Builder siteModule(SiteModule siteModule) {
      this.siteModule = Preconditions.checkNotNull(siteModule);
      return this;
    }

    public Builder areaModule(AreaModule areaModule) {
      this.areaModule = Preconditions.checkNotNull(areaModule);
      return this;
    }

    public Builder zoneModule(ZoneModule zoneModule) {
      this.zoneModule = Preconditions.checkNotNull(zoneModule);
      return this;
    }

    public Builder occupancyModule(OccupancyModule occupancyModule) {
      this.occupancyModule = Preconditions.checkNotNull(occupancyModule);
      return this;
    }

    public Builder sceneModule(SceneModule sceneModule) {
      this.sceneModule = Preconditions.checkNotNull(sceneModule);
      return this;
    }

    public Builder deviceModule(DeviceModule deviceModule) {
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder daylightSetModule(DaylightSetModule daylightSetModule) {
      this.daylightSetModule = Preconditions.checkNotNull(daylightSetModule);
      return this;
    }

    public Builder sensorModule(SensorModule sensorModule) {
      this.sensorModule = Preconditions.checkNotNull(sensorModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder demandResponseModule(DemandResponseModule demandResponseModule) {
      this.demandResponseModule = Preconditions.checkNotNull(demandResponseModule);
      return this;
    }

    public Builder cCIResponseModule(CCIResponseModule cCIResponseModule) {
      this.cCIResponseModule = Preconditions.checkNotNull(cCIResponseModule);
      return this;
    }

    public Builder afterhoursOccupancyModule(
        AfterhoursOccupancyModule afterhoursOccupancyModule) {
      this.afterhoursOccupancyModule = Preconditions.checkNotNull(afterhoursOccupancyModule);
      return this;
    }

    public Builder manualOverrideTimerModule(
        ManualOverrideTimerModule manualOverrideTimerModule) {
      this.manualOverrideTimerModule = Preconditions.checkNotNull(manualOverrideTimerModule);
      return this;
    }

    /**
     * Validates the required modules, fills defaults and creates the component. Defaults are
     * written into the Builder's fields, so a second build() on the same Builder reuses those
     * module instances.
     */
    public WBLEPluginComponent build() {
      // Preconditions.checkBuilderRequirement throws IllegalStateException when the app module or
      // Cordova module was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(cordovaModule, CordovaModule.class);
      // Each optional module left unset is created with its no-argument constructor, one check per
      // module.
      if (siteModule == null) {
        this.siteModule = new SiteModule();
      }
      if (areaModule == null) {
        this.areaModule = new AreaModule();
      }
      if (zoneModule == null) {
        this.zoneModule = new ZoneModule();
      }
      if (occupancyModule == null) {
        this.occupancyModule = new OccupancyModule();
      }
      if (sceneModule == null) {
        this.sceneModule = new SceneModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (daylightSetModule == null) {
        this.daylightSetModule = new DaylightSetModule();
      }
      if (sensorModule == null) {
        this.sensorModule = new SensorModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (demandResponseModule == null) {
        this.demandResponseModule = new DemandResponseModule();
      }
      if (cCIResponseModule == null) {
        this.cCIResponseModule = new CCIResponseModule();
      }
      if (afterhoursOccupancyModule == null) {
        this.afterhoursOccupancyModule = new AfterhoursOccupancyModule();
      }
      if (manualOverrideTimerModule == null) {
        this.manualOverrideTimerModule = new ManualOverrideTimerModule();
      }
      // Arguments follow the constructor's parameter order exactly, which differs from the field
      // order inside the component.
      return new DaggerWBLEPluginComponent(appModule, cordovaModule, siteModule, areaModule, zoneModule, occupancyModule, sceneModule, deviceModule, daylightSetModule, sensorModule, networkModule, demandResponseModule, cCIResponseModule, afterhoursOccupancyModule, manualOverrideTimerModule);
    }
  }
}
