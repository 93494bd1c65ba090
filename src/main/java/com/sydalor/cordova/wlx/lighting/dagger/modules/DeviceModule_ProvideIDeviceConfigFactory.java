/*
 * Supplies an IDeviceConfig to the Dagger graph. It pulls one instance from each of ten providers
 * and hands them, with the stored DeviceModule, to that module's provideIDeviceConfig. Only the
 * IDevice dependency is passed as a Lazy rather than a resolved instance, because the IDevice
 * factory in this package asks for an IDeviceConfig while it is being built, and deferring IDevice
 * breaks that cycle. The static provideIDeviceConfig holds the real call and the null check, so
 * get() and direct static callers take the same path.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.SingleDeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceConfig;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideIDeviceConfigFactory implements Factory<IDeviceConfig> {
  /**
   * Receiver for provideIDeviceConfig on every get(), so a null module fails on the first call
   * rather than at construction.
   */
  private final DeviceModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  /**
   * Never resolved in this class: get() wraps it in a Lazy, so IDevice is built only when the
   * config first asks for it.
   */
  private final Provider<IDevice> iDeviceProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<SingleDeviceMovement> singleDeviceMovementProvider;

  private final Provider<DeviceMovement> deviceMovementProvider;

  private final Provider<ISceneSet> iSceneSetProvider;

  private final Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider;

  public DeviceModule_ProvideIDeviceConfigFactory(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IDevice> iDeviceProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<SingleDeviceMovement> singleDeviceMovementProvider,
      Provider<DeviceMovement> deviceMovementProvider,
      Provider<ISceneSet> iSceneSetProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
    this.module = module;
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
  public IDeviceConfig get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order,
    // and a throwing provider stops the ones after it. DoubleCheck.lazy memoizes the first IDevice
    // it obtains, but get() makes a new Lazy each time, so configs from two calls resolve IDevice
    // separately. Calling iDeviceProvider.get() here instead would make each build request the
    // other without end whenever the IDevice factory's config provider leads back to this factory.
    return provideIDeviceConfig(
        module,
        iAreaDBHelperProvider.get(),
        iDevicesDBHelperProvider.get(),
        iZoneDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get(),
        DoubleCheck.lazy(iDeviceProvider),
        deviceUtilsProvider.get(),
        singleDeviceMovementProvider.get(),
        deviceMovementProvider.get(),
        iSceneSetProvider.get(),
        deviceOccupancySettingsProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so nothing is constructed until get() runs.
   */
  public static DeviceModule_ProvideIDeviceConfigFactory create(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IDevice> iDeviceProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<SingleDeviceMovement> singleDeviceMovementProvider,
      Provider<DeviceMovement> deviceMovementProvider,
      Provider<ISceneSet> iSceneSetProvider,
      Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
    return new DeviceModule_ProvideIDeviceConfigFactory(module, iAreaDBHelperProvider, iDevicesDBHelperProvider, iZoneDBHelperProvider, iOccupancySetDBHelperProvider, iDeviceProvider, deviceUtilsProvider, singleDeviceMovementProvider, deviceMovementProvider, iSceneSetProvider, deviceOccupancySettingsProvider);
  }

  public static IDeviceConfig provideIDeviceConfig(
      DeviceModule instance,
      IAreaDBHelper iAreaDBHelper,
      IDevicesDBHelper iDevicesDBHelper,
      IZoneDBHelper iZoneDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper,
      Lazy<IDevice> iDevice,
      DeviceUtils deviceUtils,
      SingleDeviceMovement singleDeviceMovement,
      DeviceMovement deviceMovement,
      ISceneSet iSceneSet,
      DeviceOccupancySettings deviceOccupancySettings) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site; a non-null result passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideIDeviceConfig(iAreaDBHelper, iDevicesDBHelper, iZoneDBHelper, iOccupancySetDBHelper, iDevice, deviceUtils, singleDeviceMovement, deviceMovement, iSceneSet, deviceOccupancySettings));
  }
}
