/*
 * Builds SceneSetServiceImpl objects for dependency injection from five providers, one per
 * constructor dependency. The providers are kept, not resolved, until get(), which asks each one
 * for a value and passes the five to newInstance; every get() therefore makes a new service.
 * create wraps providers in a factory, and newInstance builds from values already in hand.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.sceneset;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneDBLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneSetServiceImpl_Factory implements Factory<SceneSetServiceImpl> {
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  private final Provider<SceneDBLayer> sceneDBLayerProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  public SceneSetServiceImpl_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider, Provider<ISceneDBHelper> iSceneDBHelperProvider,
      Provider<SceneDBLayer> sceneDBLayerProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
    this.sceneDBLayerProvider = sceneDBLayerProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
  }

  @Override
  public SceneSetServiceImpl get() {
    // The five values follow the constructor's order: the area, zone and scene helpers, then the
    // scene layer, then the devices helper. Since each has its own type, a mismatch fails to
    // compile.
    return newInstance(iAreaDBHelperProvider.get(), iZoneDBHelperProvider.get(), iSceneDBHelperProvider.get(), sceneDBLayerProvider.get(), iDevicesDBHelperProvider.get());
  }

  public static SceneSetServiceImpl_Factory create(
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider, Provider<ISceneDBHelper> iSceneDBHelperProvider,
      Provider<SceneDBLayer> sceneDBLayerProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    return new SceneSetServiceImpl_Factory(iAreaDBHelperProvider, iZoneDBHelperProvider, iSceneDBHelperProvider, sceneDBLayerProvider, iDevicesDBHelperProvider);
  }

  /**
   * Constructs directly, with no provider involved, for callers that already hold the five
   * dependencies.
   */
  public static SceneSetServiceImpl newInstance(IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper, ISceneDBHelper iSceneDBHelper, SceneDBLayer sceneDBLayer,
      IDevicesDBHelper iDevicesDBHelper) {
    return new SceneSetServiceImpl(iAreaDBHelper, iZoneDBHelper, iSceneDBHelper, sceneDBLayer, iDevicesDBHelper);
  }
}
