/*
 * Dagger Factory for DeviceImpl. It holds providers for the area and device database helpers, and
 * on each get call it asks both providers for a value and constructs a new DeviceImpl from them.
 * create wraps the two providers in a factory. newInstance builds the object directly from helpers
 * already resolved, so the order of the constructor arguments is kept in one place.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceImpl_Factory implements Factory<DeviceImpl> {
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  public DeviceImpl_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
  }

  @Override
  public DeviceImpl get() {
    return newInstance(areaDBHelperProvider.get(), iDevicesDBHelperProvider.get());
  }

  public static DeviceImpl_Factory create(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    return new DeviceImpl_Factory(areaDBHelperProvider, iDevicesDBHelperProvider);
  }

  public static DeviceImpl newInstance(IAreaDBHelper areaDBHelper,
      IDevicesDBHelper iDevicesDBHelper) {
    return new DeviceImpl(areaDBHelper, iDevicesDBHelper);
  }
}
