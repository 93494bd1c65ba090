/*
 * Builds IOccupancySet from ten dependencies: the area, zone, occupancy-set and device DB helpers,
 * OccupancyUtils, the group and device services, and the device assign, unassign and settings
 * actions. These are passed, with the module, to OccupancyModule.provideIOccupancySet. The
 * providers are stored without being called and are queried afresh on every get(), so this factory
 * keeps nothing. The module wraps construction in a catch that returns null, and the static
 * provideIOccupancySet turns that null into a NullPointerException. The static create and
 * provideIOccupancySet mirror the constructor and get() for callers that want to build the
 * factory, or call the binding, without an instance.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceAssignToOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceUnAssignFromOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancySet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The same parameter order is used in the constructor, create, get and the static provide method,
 * and it matches the module method. Every parameter has a different type, so an argument list in
 * the wrong order fails to compile instead of silently swapping dependencies.
 */
public final class OccupancyModule_ProvideIOccupancySetFactory implements Factory<IOccupancySet> {
  private final OccupancyModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<OccupancyUtils> occupancyUtilsProvider;

  private final Provider<IGroup> iGroupProvider;

  private final Provider<DeviceUnAssignFromOccupancy> deviceUnAssignFromOccupancyProvider;

  private final Provider<DeviceAssignToOccupancy> deviceAssignToOccupancyProvider;

  private final Provider<DeviceOccupancySettings> deviceOccupancySettingProvider;

  private final Provider<IDevice> iDeviceProvider;

  /**
   * DevicesDBHelper is requested as the concrete class, while the scene bindings request the
   * IDevicesDBHelper interface, so these are separate Dagger keys with separate bindings.
   */
  private final Provider<DevicesDBHelper> devicesDBHelperProvider;

  /**
   * The constructor only stores the eleven references and calls no provider, so building the
   * factory never builds the service or any of its dependencies.
   */
  public OccupancyModule_ProvideIOccupancySetFactory(
      OccupancyModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<IGroup> iGroupProvider,
      Provider<DeviceUnAssignFromOccupancy> deviceUnAssignFromOccupancyProvider,
      Provider<DeviceAssignToOccupancy> deviceAssignToOccupancyProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingProvider,
      Provider<IDevice> iDeviceProvider,
      Provider<DevicesDBHelper> devicesDBHelperProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.occupancyUtilsProvider = occupancyUtilsProvider;
    this.iGroupProvider = iGroupProvider;
    this.deviceUnAssignFromOccupancyProvider = deviceUnAssignFromOccupancyProvider;
    this.deviceAssignToOccupancyProvider = deviceAssignToOccupancyProvider;
    this.deviceOccupancySettingProvider = deviceOccupancySettingProvider;
    this.iDeviceProvider = iDeviceProvider;
    this.devicesDBHelperProvider = devicesDBHelperProvider;
  }

  @Override
  public IOccupancySet get() {
    // The providers are called in argument order, left to right. An exception from any of them
    // ends get() before the later providers run and before the module method is called.
    return provideIOccupancySet(
        module,
        iAreaDBHelperProvider.get(),
        iZoneDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get(),
        occupancyUtilsProvider.get(),
        iGroupProvider.get(),
        deviceUnAssignFromOccupancyProvider.get(),
        deviceAssignToOccupancyProvider.get(),
        deviceOccupancySettingProvider.get(),
        iDeviceProvider.get(),
        devicesDBHelperProvider.get());
  }

  public static OccupancyModule_ProvideIOccupancySetFactory create(
      OccupancyModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider,
      Provider<IGroup> iGroupProvider,
      Provider<DeviceUnAssignFromOccupancy> deviceUnAssignFromOccupancyProvider,
      Provider<DeviceAssignToOccupancy> deviceAssignToOccupancyProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingProvider,
      Provider<IDevice> iDeviceProvider,
      Provider<DevicesDBHelper> devicesDBHelperProvider) {
    return new OccupancyModule_ProvideIOccupancySetFactory(
        module,
        iAreaDBHelperProvider,
        iZoneDBHelperProvider,
        iOccupancySetDBHelperProvider,
        occupancyUtilsProvider,
        iGroupProvider,
        deviceUnAssignFromOccupancyProvider,
        deviceAssignToOccupancyProvider,
        deviceOccupancySettingProvider,
        iDeviceProvider,
        devicesDBHelperProvider);
  }

  public static IOccupancySet provideIOccupancySet(
      OccupancyModule instance,
      IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper zoneDBHelper,
      IOccupancySetDBHelper occupancySetDBHelper,
      OccupancyUtils occupancyUtils,
      IGroup groupImpl,
      DeviceUnAssignFromOccupancy deviceUnAssignFromOccupancy,
      DeviceAssignToOccupancy deviceAssignToOccupancy,
      DeviceOccupancySettings deviceOccupancySetting,
      IDevice deviceImpl,
      DevicesDBHelper devicesDBHelper) {
    // The module returns null only after catching an exception from the OccupancySetServiceImpl
    // constructor, and this call turns that null into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIOccupancySet(
            iAreaDBHelper,
            zoneDBHelper,
            occupancySetDBHelper,
            occupancyUtils,
            groupImpl,
            deviceUnAssignFromOccupancy,
            deviceAssignToOccupancy,
            deviceOccupancySetting,
            deviceImpl,
            devicesDBHelper));
  }
}
