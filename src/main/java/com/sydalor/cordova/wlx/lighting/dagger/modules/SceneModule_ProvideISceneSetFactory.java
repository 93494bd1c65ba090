/*
 * Builds an ISceneSet for the dependency graph by taking five database collaborators from their
 * providers and passing them to SceneModule.provideISceneSet. A component wires the factory
 * through the static create method and then calls get whenever it needs a scene set. The factory
 * keeps no built result of its own, so each get asks every provider again and calls the module
 * again. The static provideISceneSet helper does the same work for callers that already hold the
 * five instances.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneDBLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SceneModule_ProvideISceneSetFactory implements Factory<ISceneSet> {
  /**
   * Module instance whose provideISceneSet does the actual construction; get and the static helper
   * both delegate to it.
   */
  private final SceneModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  private final Provider<SceneDBLayer> sceneDBLayerProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public SceneModule_ProvideISceneSetFactory(
      SceneModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider,
      Provider<SceneDBLayer> sceneDBLayerProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
    this.sceneDBLayerProvider = sceneDBLayerProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
  }

  @Override
  public ISceneSet get() {
    // Java evaluates arguments left to right, so the area, zone, scene, scene-layer and devices
    // providers are asked in that order. If one of them throws, the providers after it are not
    // asked.
    return provideISceneSet(module, iAreaDBHelperProvider.get(), iZoneDBHelperProvider.get(), iSceneDBHelperProvider.get(), sceneDBLayerProvider.get(), iDevicesDBHelperProvider.get());
  }

  public static SceneModule_ProvideISceneSetFactory create(SceneModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider,
      Provider<SceneDBLayer> sceneDBLayerProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider) {
    return new SceneModule_ProvideISceneSetFactory(module, iAreaDBHelperProvider, iZoneDBHelperProvider, iSceneDBHelperProvider, sceneDBLayerProvider, iDevicesDBHelperProvider);
  }

  public static ISceneSet provideISceneSet(SceneModule instance, IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper, ISceneDBHelper iSceneDBHelper, SceneDBLayer sceneDBLayer,
      IDevicesDBHelper iDevicesDBHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this factory cannot hand back a null ISceneSet.
    return Preconditions.checkNotNullFromProvides(instance.provideISceneSet(iAreaDBHelper, iZoneDBHelper, iSceneDBHelper, sceneDBLayer, iDevicesDBHelper));
  }
}
