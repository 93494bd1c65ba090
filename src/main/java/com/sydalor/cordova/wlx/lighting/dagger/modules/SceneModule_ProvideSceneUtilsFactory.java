/*
 * Builds SceneUtils for the dependency graph from an area helper and a zone helper, delegating
 * construction to SceneModule.provideSceneUtils. The factory is created through create, resolves
 * both providers on each get and keeps no built result of its own.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SceneModule_ProvideSceneUtilsFactory implements Factory<SceneUtils> {
  private final SceneModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  public SceneModule_ProvideSceneUtilsFactory(
      SceneModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
  }

  @Override
  public SceneUtils get() {
    // Asks the area provider first and then the zone provider, because arguments are evaluated
    // left to right. A fresh pair is requested on every call.
    return provideSceneUtils(module, iAreaDBHelperProvider.get(), iZoneDBHelperProvider.get());
  }

  public static SceneModule_ProvideSceneUtilsFactory create(SceneModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    return new SceneModule_ProvideSceneUtilsFactory(module, iAreaDBHelperProvider, iZoneDBHelperProvider);
  }

  public static SceneUtils provideSceneUtils(SceneModule instance, IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper) {
    // A null from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSceneUtils(iAreaDBHelper, iZoneDBHelper));
  }
}
