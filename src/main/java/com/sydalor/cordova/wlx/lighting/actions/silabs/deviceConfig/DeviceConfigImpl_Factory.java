/*
 * Supplies DeviceConfigImpl objects through Dagger's Factory interface. The constructor only
 * stores ten Providers, one for each DeviceConfigImpl constructor argument, and nothing is
 * resolved until get() is called. get() then asks each Provider for a value, except that the
 * IDevice Provider is wrapped as a Lazy, and hands everything to newInstance. newInstance calls
 * the DeviceConfigImpl constructor in the same argument order. create() builds the factory from
 * Providers, while newInstance serves callers that already hold the values.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.SingleDeviceMovement;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConfigImpl_Factory implements Factory<DeviceConfigImpl> {
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  /**
   * Unlike the other Providers, get() never calls this one directly. It is wrapped with
   * DoubleCheck.lazy, so IDevice is resolved only when DeviceConfigImpl first calls get() on the
   * Lazy, and that Lazy then keeps returning the same instance.
   */
  private final Provider<IDevice> iDeviceProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<SingleDeviceMovement> singleDeviceMovementProvider;

  private final Provider<DeviceMovement> deviceMovementProvider;

  private final Provider<ISceneSet> iSceneSetProvider;

  private final Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider;

  /**
   * Stores the Providers without calling them, so building the factory creates no dependency
   * objects.
   */
  public DeviceConfigImpl_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IDevice> iDeviceProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<SingleDeviceMovement> singleDeviceMovementProvider,
      Provider<DeviceMovement> deviceMovementProvider, Provider<ISceneSet> iSceneSetProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.iDeviceProvider = iDeviceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.singleDeviceMovementProvider = singleDeviceMovementProvider;
    this.deviceMovementProvider = deviceMovementProvider;
    this.iSceneSetProvider = iSceneSetProvider;
    this.deviceOccupancySettingsProvider = deviceOccupancySettingsProvider;
  }

  @Override
  public DeviceConfigImpl get() {
    // Every call builds a new DeviceConfigImpl and asks each Provider again, so whether two
    // results share a helper depends on how each Provider is scoped.
    return newInstance(iAreaDBHelperProvider.get(), iDevicesDBHelperProvider.get(), iZoneDBHelperProvider.get(), iOccupancySetDBHelperProvider.get(), DoubleCheck.lazy(iDeviceProvider), deviceUtilsProvider.get(), singleDeviceMovementProvider.get(), deviceMovementProvider.get(), iSceneSetProvider.get(), deviceOccupancySettingsProvider.get());
  }

  /**
   * Returns a new factory on every call; no factory is cached here.
   */
  public static DeviceConfigImpl_Factory create(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IDevice> iDeviceProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<SingleDeviceMovement> singleDeviceMovementProvider,
      Provider<DeviceMovement> deviceMovementProvider, Provider<ISceneSet> iSceneSetProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
    return new DeviceConfigImpl_Factory(iAreaDBHelperProvider, iDevicesDBHelperProvider, iZoneDBHelperProvider, iOccupancySetDBHelperProvider, iDeviceProvider, deviceUtilsProvider, singleDeviceMovementProvider, deviceMovementProvider, iSceneSetProvider, deviceOccupancySettingsProvider);
  }

  /**
   * Takes a Lazy<IDevice> rather than an IDevice, so a caller using this directly must supply its
   * own Lazy, for example one made with DoubleCheck.lazy as get() does.
   */
  public static DeviceConfigImpl newInstance(IAreaDBHelper iAreaDBHelper,
      IDevicesDBHelper iDevicesDBHelper, IZoneDBHelper iZoneDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper, Lazy<IDevice> iDevice, DeviceUtils deviceUtils,
      SingleDeviceMovement singleDeviceMovement, DeviceMovement deviceMovement,
      ISceneSet iSceneSet, DeviceOccupancySettings deviceOccupancySettings) {
    return new DeviceConfigImpl(iAreaDBHelper, iDevicesDBHelper, iZoneDBHelper, iOccupancySetDBHelper, iDevice, deviceUtils, singleDeviceMovement, deviceMovement, iSceneSet, deviceOccupancySettings);
  }
}
