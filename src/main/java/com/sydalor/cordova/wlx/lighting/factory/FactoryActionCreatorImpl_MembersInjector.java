/*
 * Fills the injected fields of FactoryActionCreatorImpl from one javax.inject Provider per field,
 * using the dagger MembersInjector interface. create or the constructor stores eighteen providers.
 * Each injectMembers call then asks every provider for a value once, in a fixed order, and hands
 * it to a public static setter that writes the matching package-private field directly. That
 * direct write is why both classes must stay in the same package. The setters can also be called
 * alone to set one field, for example with a test double.
 */
package com.sydalor.cordova.wlx.lighting.factory;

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
import com.sydalor.cordova.wlx.lighting.callback.IScene;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.callback.ISite;
import com.sydalor.cordova.wlx.lighting.callback.IZone;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of FactoryActionCreatorImpl objects, because it keeps no
 * state except the final providers.
 */
public final class FactoryActionCreatorImpl_MembersInjector implements MembersInjector<FactoryActionCreatorImpl> {
  private final Provider<ISite> iSiteProvider;

  private final Provider<IArea> iAreaProvider;

  private final Provider<IZone> iZoneProvider;

  private final Provider<ISceneSet> iSceneSetProvider;

  private final Provider<IGroup> iGroupProvider;

  private final Provider<IDeviceControl> iDeviceControlProvider;

  private final Provider<IDayLightSet> iDayLightSetProvider;

  private final Provider<IOccupancy> iOccupancyProvider;

  private final Provider<IScene> iSceneProvider;

  private final Provider<IDevice> iDeviceProvider;

  private final Provider<IDeviceScan> iDeviceScanProvider;

  private final Provider<IDeviceAction> iDeviceActionProvider;

  private final Provider<IDeviceConfig> iDeviceConfigProvider;

  private final Provider<IOccupancySet> iOccupancySetProvider;

  private final Provider<IDemandResponse> iDemandResponseProvider;

  private final Provider<IAfterhoursOccupancy> iAfterhoursOccupancyProvider;

  private final Provider<IManualOverrideTimer> iManualOverrideTimerProvider;

  private final Provider<ICCIConfigResponse> icciConfigResponseProvider;

  /**
   * Parameters are positional, but each has a distinct Provider type, so passing two of them in
   * swapped positions fails to compile instead of wiring the wrong service.
   */
  public FactoryActionCreatorImpl_MembersInjector(Provider<ISite> iSiteProvider,
      Provider<IArea> iAreaProvider, Provider<IZone> iZoneProvider,
      Provider<ISceneSet> iSceneSetProvider, Provider<IGroup> iGroupProvider,
      Provider<IDeviceControl> iDeviceControlProvider,
      Provider<IDayLightSet> iDayLightSetProvider, Provider<IOccupancy> iOccupancyProvider,
      Provider<IScene> iSceneProvider, Provider<IDevice> iDeviceProvider,
      Provider<IDeviceScan> iDeviceScanProvider, Provider<IDeviceAction> iDeviceActionProvider,
      Provider<IDeviceConfig> iDeviceConfigProvider, Provider<IOccupancySet> iOccupancySetProvider,
      Provider<IDemandResponse> iDemandResponseProvider,
      Provider<IAfterhoursOccupancy> iAfterhoursOccupancyProvider,
      Provider<IManualOverrideTimer> iManualOverrideTimerProvider,
      Provider<ICCIConfigResponse> icciConfigResponseProvider) {
    this.iSiteProvider = iSiteProvider;
    this.iAreaProvider = iAreaProvider;
    this.iZoneProvider = iZoneProvider;
    this.iSceneSetProvider = iSceneSetProvider;
    this.iGroupProvider = iGroupProvider;
    this.iDeviceControlProvider = iDeviceControlProvider;
    this.iDayLightSetProvider = iDayLightSetProvider;
    this.iOccupancyProvider = iOccupancyProvider;
    this.iSceneProvider = iSceneProvider;
    this.iDeviceProvider = iDeviceProvider;
    this.iDeviceScanProvider = iDeviceScanProvider;
    this.iDeviceActionProvider = iDeviceActionProvider;
    this.iDeviceConfigProvider = iDeviceConfigProvider;
    this.iOccupancySetProvider = iOccupancySetProvider;
    this.iDemandResponseProvider = iDemandResponseProvider;
    this.iAfterhoursOccupancyProvider = iAfterhoursOccupancyProvider;
    this.iManualOverrideTimerProvider = iManualOverrideTimerProvider;
    this.icciConfigResponseProvider = icciConfigResponseProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, in the same order, and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<FactoryActionCreatorImpl> create(
      Provider<ISite> iSiteProvider, Provider<IArea> iAreaProvider,
      Provider<IZone> iZoneProvider, Provider<ISceneSet> iSceneSetProvider,
      Provider<IGroup> iGroupProvider, Provider<IDeviceControl> iDeviceControlProvider,
      Provider<IDayLightSet> iDayLightSetProvider, Provider<IOccupancy> iOccupancyProvider,
      Provider<IScene> iSceneProvider, Provider<IDevice> iDeviceProvider,
      Provider<IDeviceScan> iDeviceScanProvider, Provider<IDeviceAction> iDeviceActionProvider,
      Provider<IDeviceConfig> iDeviceConfigProvider, Provider<IOccupancySet> iOccupancySetProvider,
      Provider<IDemandResponse> iDemandResponseProvider,
      Provider<IAfterhoursOccupancy> iAfterhoursOccupancyProvider,
      Provider<IManualOverrideTimer> iManualOverrideTimerProvider,
      Provider<ICCIConfigResponse> icciConfigResponseProvider) {
    return new FactoryActionCreatorImpl_MembersInjector(iSiteProvider, iAreaProvider, iZoneProvider, iSceneSetProvider, iGroupProvider, iDeviceControlProvider, iDayLightSetProvider, iOccupancyProvider, iSceneProvider, iDeviceProvider, iDeviceScanProvider, iDeviceActionProvider, iDeviceConfigProvider, iOccupancySetProvider, iDemandResponseProvider, iAfterhoursOccupancyProvider, iManualOverrideTimerProvider, icciConfigResponseProvider);
  }

  /**
   * Each argument is evaluated before its setter runs, so a null instance still calls
   * iSiteProvider.get() once and then throws NullPointerException at the first assignment. If a
   * provider throws partway through, fields assigned earlier keep their new values and later ones
   * stay untouched.
   */
  @Override
  public void injectMembers(FactoryActionCreatorImpl instance) {
    // The order follows the constructor parameters, not the field order in the target class, so
    // the iSite provider is asked before the iScene provider.
    injectISite(instance, iSiteProvider.get());
    injectIArea(instance, iAreaProvider.get());
    injectIZone(instance, iZoneProvider.get());
    injectISceneSet(instance, iSceneSetProvider.get());
    injectIGroup(instance, iGroupProvider.get());
    injectIDeviceControl(instance, iDeviceControlProvider.get());
    injectIDayLightSet(instance, iDayLightSetProvider.get());
    injectIOccupancy(instance, iOccupancyProvider.get());
    injectIScene(instance, iSceneProvider.get());
    injectIDevice(instance, iDeviceProvider.get());
    injectIDeviceScan(instance, iDeviceScanProvider.get());
    injectIDeviceAction(instance, iDeviceActionProvider.get());
    injectIDeviceConfig(instance, iDeviceConfigProvider.get());
    injectIOccupancySet(instance, iOccupancySetProvider.get());
    injectIDemandResponse(instance, iDemandResponseProvider.get());
    injectIAfterhoursOccupancy(instance, iAfterhoursOccupancyProvider.get());
    injectIManualOverrideTimer(instance, iManualOverrideTimerProvider.get());
    // Once this last assignment returns, all eighteen fields hold whatever their providers
    // supplied; a provider that returned null leaves its field null, and the matching getter then
    // returns null even for SILABS.
    injectIcciConfigResponse(instance, icciConfigResponseProvider.get());
  }

  /**
   * The setters are public and static, so each field can be set without an injector or any
   * providers; none of them checks its value for null.
   */
  public static void injectISite(FactoryActionCreatorImpl instance, ISite iSite) {
    instance.iSite = iSite;
  }

  public static void injectIArea(FactoryActionCreatorImpl instance, IArea iArea) {
    instance.iArea = iArea;
  }

  public static void injectIZone(FactoryActionCreatorImpl instance, IZone iZone) {
    instance.iZone = iZone;
  }

  public static void injectISceneSet(FactoryActionCreatorImpl instance, ISceneSet iSceneSet) {
    instance.iSceneSet = iSceneSet;
  }

  public static void injectIGroup(FactoryActionCreatorImpl instance, IGroup iGroup) {
    instance.iGroup = iGroup;
  }

  /**
   * Like every setter here, this overwrites any value the field already held, so calling
   * injectMembers twice replaces all eighteen values.
   */
  public static void injectIDeviceControl(FactoryActionCreatorImpl instance,
      IDeviceControl iDeviceControl) {
    instance.iDeviceControl = iDeviceControl;
  }

  public static void injectIDayLightSet(FactoryActionCreatorImpl instance,
      IDayLightSet iDayLightSet) {
    instance.iDayLightSet = iDayLightSet;
  }

  public static void injectIOccupancy(FactoryActionCreatorImpl instance, IOccupancy iOccupancy) {
    instance.iOccupancy = iOccupancy;
  }

  public static void injectIScene(FactoryActionCreatorImpl instance, IScene iScene) {
    instance.iScene = iScene;
  }

  public static void injectIDevice(FactoryActionCreatorImpl instance, IDevice iDevice) {
    instance.iDevice = iDevice;
  }

  public static void injectIDeviceScan(FactoryActionCreatorImpl instance, IDeviceScan iDeviceScan) {
    instance.iDeviceScan = iDeviceScan;
  }

  public static void injectIDeviceAction(FactoryActionCreatorImpl instance,
      IDeviceAction iDeviceAction) {
    instance.iDeviceAction = iDeviceAction;
  }

  public static void injectIDeviceConfig(FactoryActionCreatorImpl instance,
      IDeviceConfig iDeviceConfig) {
    instance.iDeviceConfig = iDeviceConfig;
  }

  public static void injectIOccupancySet(FactoryActionCreatorImpl instance,
      IOccupancySet iOccupancySet) {
    instance.iOccupancySet = iOccupancySet;
  }

  public static void injectIDemandResponse(FactoryActionCreatorImpl instance,
      IDemandResponse iDemandResponse) {
    instance.iDemandResponse = iDemandResponse;
  }

  public static void injectIAfterhoursOccupancy(FactoryActionCreatorImpl instance,
      IAfterhoursOccupancy iAfterhoursOccupancy) {
    instance.iAfterhoursOccupancy = iAfterhoursOccupancy;
  }

  public static void injectIManualOverrideTimer(FactoryActionCreatorImpl instance,
      IManualOverrideTimer iManualOverrideTimer) {
    instance.iManualOverrideTimer = iManualOverrideTimer;
  }

  /**
   * The setter name spells Icci, the field spells icci, and the getter is getCCIServiceInstance;
   * all three refer to the same ICCIConfigResponse value.
   */
  public static void injectIcciConfigResponse(FactoryActionCreatorImpl instance,
      ICCIConfigResponse icciConfigResponse) {
    instance.icciConfigResponse = icciConfigResponse;
  }
}
