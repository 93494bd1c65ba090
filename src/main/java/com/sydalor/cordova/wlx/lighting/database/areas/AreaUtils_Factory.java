/*
 * Dagger factory for AreaUtils: it holds a provider for the devices database helper, and get reads
 * that provider on every call to build a new AreaUtils through newInstance, which callers that
 * already hold the helper can call directly.
 */
package com.sydalor.cordova.wlx.lighting.database.areas;

import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaUtils_Factory implements Factory<AreaUtils> {
  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  public AreaUtils_Factory(Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
  }

  @Override
  public AreaUtils get() {
    return newInstance(iDevicesDBHelperProvider.get());
  }

  public static AreaUtils_Factory create(Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    return new AreaUtils_Factory(iDevicesDBHelperProvider);
  }

  public static AreaUtils newInstance(IDevicesDBHelper iDevicesDBHelper) {
    return new AreaUtils(iDevicesDBHelper);
  }
}
