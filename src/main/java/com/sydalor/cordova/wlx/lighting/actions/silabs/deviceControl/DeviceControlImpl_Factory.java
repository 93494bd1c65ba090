/*
 * Supplies DeviceControlImpl instances to Dagger. It keeps one provider per database helper, and
 * on each get pulls a value from both providers and passes them to the constructor through
 * newInstance. create wraps a pair of providers, and newInstance builds directly from ready
 * helpers.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.deviceControl;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceControlImpl_Factory implements Factory<DeviceControlImpl> {
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  public DeviceControlImpl_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
  }

  /**
   * Each call builds a new DeviceControlImpl; nothing is cached in this class.
   */
  @Override
  public DeviceControlImpl get() {
    return newInstance(areaDBHelperProvider.get(), iZoneDBHelperProvider.get());
  }

  public static DeviceControlImpl_Factory create(
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    return new DeviceControlImpl_Factory(areaDBHelperProvider, iZoneDBHelperProvider);
  }

  /**
   * Skips the providers and uses the given helpers as they are.
   */
  public static DeviceControlImpl newInstance(IAreaDBHelper areaDBHelper,
      IZoneDBHelper iZoneDBHelper) {
    return new DeviceControlImpl(areaDBHelper, iZoneDBHelper);
  }
}
