/*
 * Builds OccupancySetServiceImpl objects for dependency injection. It holds ten Provider
 * references and, on each request, takes one value from every provider and passes them to the
 * service constructor. The constructor and static create only store the providers. get() resolves
 * them in the constructor's parameter order and hands them to static newInstance, which calls the
 * service constructor directly. Nothing is cached here, so whether repeated get() calls share
 * collaborators depends only on what each Provider returns.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.occupancyset;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceAssignToOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceUnAssignFromOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so a component can ask it for a ready OccupancySetServiceImpl; each field is
 * a source for one constructor argument, not the argument itself.
 */
public final class OccupancySetServiceImpl_Factory implements Factory<OccupancySetServiceImpl> {
  /**
   * The providers are resolved lazily: none of them is touched until get() runs, so building the
   * factory never builds any database helper or device action.
   */
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<OccupancyUtils> occupancyUtilsProvider;

  private final Provider<IGroup> iGroupProvider;

  private final Provider<DeviceUnAssignFromOccupancy> deviceUnAssignFromOccupancyProvider;

  private final Provider<DeviceAssignToOccupancy> deviceAssignToOccupancyProvider;

  private final Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider;

  private final Provider<IDevice> iDeviceProvider;

  private final Provider<DevicesDBHelper> devicesDBHelperProvider;

  /**
   * Only stores the ten providers, in the same order as the service constructor's parameters; no
   * provider is called and no argument is checked for null here.
   */
  public OccupancySetServiceImpl_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider, Provider<IGroup> iGroupProvider,
      Provider<DeviceUnAssignFromOccupancy> deviceUnAssignFromOccupancyProvider,
      Provider<DeviceAssignToOccupancy> deviceAssignToOccupancyProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider,
      Provider<IDevice> iDeviceProvider, Provider<DevicesDBHelper> devicesDBHelperProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.occupancyUtilsProvider = occupancyUtilsProvider;
    this.iGroupProvider = iGroupProvider;
    this.deviceUnAssignFromOccupancyProvider = deviceUnAssignFromOccupancyProvider;
    this.deviceAssignToOccupancyProvider = deviceAssignToOccupancyProvider;
    this.deviceOccupancySettingsProvider = deviceOccupancySettingsProvider;
    this.iDeviceProvider = iDeviceProvider;
    this.devicesDBHelperProvider = devicesDBHelperProvider;
  }

  /**
   * Calls every provider exactly once per invocation and builds a new service each time, so two
   * get() calls produce two distinct OccupancySetServiceImpl objects even if the providers return
   * the same helpers.
   */
  @Override
  public OccupancySetServiceImpl get() {
    return newInstance(iAreaDBHelperProvider.get(), iZoneDBHelperProvider.get(), iOccupancySetDBHelperProvider.get(), occupancyUtilsProvider.get(), iGroupProvider.get(), deviceUnAssignFromOccupancyProvider.get(), deviceAssignToOccupancyProvider.get(), deviceOccupancySettingsProvider.get(), iDeviceProvider.get(), devicesDBHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, letting callers build the factory without
   * naming it with new; the argument order must match the constructor's.
   */
  public static OccupancySetServiceImpl_Factory create(
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<OccupancyUtils> occupancyUtilsProvider, Provider<IGroup> iGroupProvider,
      Provider<DeviceUnAssignFromOccupancy> deviceUnAssignFromOccupancyProvider,
      Provider<DeviceAssignToOccupancy> deviceAssignToOccupancyProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider,
      Provider<IDevice> iDeviceProvider, Provider<DevicesDBHelper> devicesDBHelperProvider) {
    return new OccupancySetServiceImpl_Factory(iAreaDBHelperProvider, iZoneDBHelperProvider, iOccupancySetDBHelperProvider, occupancyUtilsProvider, iGroupProvider, deviceUnAssignFromOccupancyProvider, deviceAssignToOccupancyProvider, deviceOccupancySettingsProvider, iDeviceProvider, devicesDBHelperProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold concrete collaborators; the
   * parameter order mirrors OccupancySetServiceImpl's constructor, so adding or reordering a
   * service dependency requires updating this method, create, get and the fields together.
   */
  public static OccupancySetServiceImpl newInstance(IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper,
      OccupancyUtils occupancyUtils, IGroup iGroup,
      DeviceUnAssignFromOccupancy deviceUnAssignFromOccupancy,
      DeviceAssignToOccupancy deviceAssignToOccupancy,
      DeviceOccupancySettings deviceOccupancySettings, IDevice iDevice,
      DevicesDBHelper devicesDBHelper) {
    return new OccupancySetServiceImpl(iAreaDBHelper, iZoneDBHelper, iOccupancySetDBHelper, occupancyUtils, iGroup, deviceUnAssignFromOccupancy, deviceAssignToOccupancy, deviceOccupancySettings, iDevice, devicesDBHelper);
  }
}
