/*
 * Supplies an IDevice by resolving seven dependencies and passing them, with the stored
 * DeviceModule, to provideIDevice: DB helpers, a DeviceDBLayer, an IOpenLoopSet and an
 * IDeviceConfig. Unlike the IDeviceConfig factory, this factory resolves every dependency eagerly
 * inside get(), the config included. The static provideIDevice applies the null check, so the
 * instance path and a direct static call both give a non-null IDevice or throw.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceConfig;
import com.sydalor.cordova.wlx.lighting.callback.IOpenLoopSet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceDBLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideIDeviceFactory implements Factory<IDevice> {
  private final DeviceModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<DeviceDBLayer> deviceDBLayerProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IOpenLoopSet> iOpenLoopSetProvider;

  /**
   * Resolved at once in get(). This is one side of the IDevice and IDeviceConfig cycle, and it
   * stays finite only because the config side receives IDevice through a Lazy.
   */
  private final Provider<IDeviceConfig> iDeviceConfigProvider;

  public DeviceModule_ProvideIDeviceFactory(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<DeviceDBLayer> deviceDBLayerProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOpenLoopSet> iOpenLoopSetProvider,
      Provider<IDeviceConfig> iDeviceConfigProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.deviceDBLayerProvider = deviceDBLayerProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iOpenLoopSetProvider = iOpenLoopSetProvider;
    this.iDeviceConfigProvider = iDeviceConfigProvider;
  }

  @Override
  public IDevice get() {
    // Each call runs the providers in the listed order, from area helper to device config.
    // Building an IDevice may therefore first build a whole IDeviceConfig with its own
    // dependencies, and an exception from any provider ends the call before the module method
    // runs.
    return provideIDevice(
        module,
        iAreaDBHelperProvider.get(),
        iZoneDBHelperProvider.get(),
        deviceDBLayerProvider.get(),
        iDevicesDBHelperProvider.get(),
        iDaylightSetDBHelperProvider.get(),
        iOpenLoopSetProvider.get(),
        iDeviceConfigProvider.get());
  }

  public static DeviceModule_ProvideIDeviceFactory create(
      DeviceModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<DeviceDBLayer> deviceDBLayerProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IOpenLoopSet> iOpenLoopSetProvider,
      Provider<IDeviceConfig> iDeviceConfigProvider) {
    return new DeviceModule_ProvideIDeviceFactory(module, iAreaDBHelperProvider, iZoneDBHelperProvider, deviceDBLayerProvider, iDevicesDBHelperProvider, iDaylightSetDBHelperProvider, iOpenLoopSetProvider, iDeviceConfigProvider);
  }

  public static IDevice provideIDevice(
      DeviceModule instance,
      IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper,
      DeviceDBLayer deviceDBLayer,
      IDevicesDBHelper iDevicesDBHelper,
      IDaylightSetDBHelper iDaylightSetDBHelper,
      IOpenLoopSet iOpenLoopSet,
      IDeviceConfig iDeviceConfig) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // IDevice.
    return Preconditions.checkNotNullFromProvides(instance.provideIDevice(iAreaDBHelper, iZoneDBHelper, deviceDBLayer, iDevicesDBHelper, iDaylightSetDBHelper, iOpenLoopSet, iDeviceConfig));
  }
}
