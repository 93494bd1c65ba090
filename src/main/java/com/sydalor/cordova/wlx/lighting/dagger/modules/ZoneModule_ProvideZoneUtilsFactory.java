/*
 * Supplies ZoneUtils for dependency injection by resolving zone, device and scene helper providers
 * and passing them to ZoneModule.provideZoneUtils. ZoneUtils is also an input to the ZoneDBLayer
 * factory, which takes it through a provider. Providers are kept at construction and read on each
 * get(). The static provideZoneUtils performs the same build from ready instances.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZoneModule_ProvideZoneUtilsFactory implements Factory<ZoneUtils> {
  private final ZoneModule module;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  public ZoneModule_ProvideZoneUtilsFactory(ZoneModule module,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider) {
    this.module = module;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
  }

  @Override
  public ZoneUtils get() {
    // Each call asks all three providers again, so the module method runs once per get().
    return provideZoneUtils(module, iZoneDBHelperProvider.get(), iDevicesDBHelperProvider.get(), iSceneDBHelperProvider.get());
  }

  public static ZoneModule_ProvideZoneUtilsFactory create(ZoneModule module,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider) {
    return new ZoneModule_ProvideZoneUtilsFactory(module, iZoneDBHelperProvider, iDevicesDBHelperProvider, iSceneDBHelperProvider);
  }

  public static ZoneUtils provideZoneUtils(ZoneModule instance,
      IZoneDBHelper iZoneDBHelper, IDevicesDBHelper iDevicesDBHelper,
      ISceneDBHelper iSceneDBHelper) {
    // A null result from the module method raises a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideZoneUtils(iZoneDBHelper, iDevicesDBHelper, iSceneDBHelper));
  }
}
