/*
 * Sets the four helper fields of a WsButtonConfiguration from stored Providers. injectMembers asks
 * each provider for one value per call and assigns the values in a fixed order: area, devices,
 * zone, then device utils. The static inject methods each set a single field directly and need no
 * injector instance.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WsButtonConfiguration_MembersInjector implements MembersInjector<WsButtonConfiguration> {
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  /**
   * Keeps the providers as given and fetches nothing yet, so a provider that fails only does so
   * when injectMembers runs.
   */
  public WsButtonConfiguration_MembersInjector(
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  /**
   * Only forwards to the constructor, returning the result as the MembersInjector interface type.
   */
  public static MembersInjector<WsButtonConfiguration> create(
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new WsButtonConfiguration_MembersInjector(iAreaDBHelperProvider, iDevicesDBHelperProvider, iZoneDBHelperProvider, deviceUtilsProvider);
  }

  @Override
  public void injectMembers(WsButtonConfiguration instance) {
    // Calls get() on each provider anew for every instance, so whether two configurations share a
    // helper depends on each provider's scope.
    injectIAreaDBHelper(instance, iAreaDBHelperProvider.get());
    injectIDevicesDBHelper(instance, iDevicesDBHelperProvider.get());
    injectIZoneDBHelper(instance, iZoneDBHelperProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  /**
   * Assigns straight to the field, which is reachable because the field is protected and this
   * class is in the same package; a null argument is stored as is.
   */
  public static void injectIAreaDBHelper(WsButtonConfiguration instance, IAreaDBHelper iAreaDBHelper) {
    instance.iAreaDBHelper = iAreaDBHelper;
  }

  public static void injectIDevicesDBHelper(WsButtonConfiguration instance, IDevicesDBHelper iDevicesDBHelper) {
    instance.iDevicesDBHelper = iDevicesDBHelper;
  }

  public static void injectIZoneDBHelper(WsButtonConfiguration instance, IZoneDBHelper iZoneDBHelper) {
    instance.iZoneDBHelper = iZoneDBHelper;
  }

  public static void injectDeviceUtils(WsButtonConfiguration instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}
