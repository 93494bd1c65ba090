/*
 * Dagger Factory that builds ResolveDeviceWarning from five Providers. get() asks each Provider
 * for a value on every call and passes them to newInstance, so each call makes a new
 * ResolveDeviceWarning. create wraps the same five Providers, and newInstance calls the
 * constructor directly with ready dependencies.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.binding;

import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveDeviceWarning_Factory implements Factory<ResolveDeviceWarning> {
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<ISceneSet> iSceneSetProvider;

  private final Provider<DeviceMovement> deviceMovementProvider;

  public ResolveDeviceWarning_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider, Provider<ISceneSet> iSceneSetProvider,
      Provider<DeviceMovement> deviceMovementProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iSceneSetProvider = iSceneSetProvider;
    this.deviceMovementProvider = deviceMovementProvider;
  }

  @Override
  public ResolveDeviceWarning get() {
    // The constructor arguments are taken in the same order as the constructor declares them:
    // area, zone, devices, scene set and movement.
    return newInstance(iAreaDBHelperProvider.get(), iZoneDBHelperProvider.get(), iDevicesDBHelperProvider.get(), iSceneSetProvider.get(), deviceMovementProvider.get());
  }

  public static ResolveDeviceWarning_Factory create(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider, Provider<ISceneSet> iSceneSetProvider,
      Provider<DeviceMovement> deviceMovementProvider) {
    // Only stores the Providers; nothing is resolved until get() is called.
    return new ResolveDeviceWarning_Factory(iAreaDBHelperProvider, iZoneDBHelperProvider, iDevicesDBHelperProvider, iSceneSetProvider, deviceMovementProvider);
  }

  public static ResolveDeviceWarning newInstance(IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper, IDevicesDBHelper iDevicesDBHelper, ISceneSet iSceneSet,
      DeviceMovement deviceMovement) {
    // Skips the Providers and calls the injected constructor with the given values.
    return new ResolveDeviceWarning(iAreaDBHelper, iZoneDBHelper, iDevicesDBHelper, iSceneSet, deviceMovement);
  }
}
