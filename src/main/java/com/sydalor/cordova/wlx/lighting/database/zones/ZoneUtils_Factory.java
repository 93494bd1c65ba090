/*
 * Supplies ZoneUtils instances to the dependency injection graph from three providers, one per
 * database helper. create only stores the providers. get asks each provider for a helper on every
 * call and passes them to newInstance, which calls the injected constructor, so each get returns a
 * new ZoneUtils.
 */
package com.sydalor.cordova.wlx.lighting.database.zones;

import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoneUtils_Factory implements Factory<ZoneUtils> {
  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  public ZoneUtils_Factory(Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider) {
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
  }

  @Override
  public ZoneUtils get() {
    // Providers are read in constructor argument order: the zone helper, then the device helper,
    // then the scene helper. Whether they return shared helpers depends on their own bindings.
    return newInstance(iZoneDBHelperProvider.get(), iDevicesDBHelperProvider.get(), iSceneDBHelperProvider.get());
  }

  public static ZoneUtils_Factory create(Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider) {
    return new ZoneUtils_Factory(iZoneDBHelperProvider, iDevicesDBHelperProvider, iSceneDBHelperProvider);
  }

  public static ZoneUtils newInstance(IZoneDBHelper iZoneDBHelper, IDevicesDBHelper iDevicesDBHelper,
      ISceneDBHelper iSceneDBHelper) {
    return new ZoneUtils(iZoneDBHelper, iDevicesDBHelper, iSceneDBHelper);
  }
}
