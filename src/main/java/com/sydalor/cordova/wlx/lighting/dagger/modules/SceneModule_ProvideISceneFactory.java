/*
 * Produces IScene by taking a SceneDBLayer from its provider on each get() and passing it to
 * SceneModule.provideIScene, which wraps it in a new SceneImpl.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IScene;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneDBLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SceneModule_ProvideISceneFactory implements Factory<IScene> {
  private final SceneModule module;

  private final Provider<SceneDBLayer> sceneDBLayerProvider;

  public SceneModule_ProvideISceneFactory(
      SceneModule module, Provider<SceneDBLayer> sceneDBLayerProvider) {
    this.module = module;
    this.sceneDBLayerProvider = sceneDBLayerProvider;
  }

  @Override
  public IScene get() {
    // SceneDBLayer is fetched at call time. Whether repeated calls get the same layer depends on
    // the provider that was passed to create or the constructor.
    return provideIScene(module, sceneDBLayerProvider.get());
  }

  public static SceneModule_ProvideISceneFactory create(
      SceneModule module, Provider<SceneDBLayer> sceneDBLayerProvider) {
    return new SceneModule_ProvideISceneFactory(module, sceneDBLayerProvider);
  }

  public static IScene provideIScene(SceneModule instance, SceneDBLayer sceneDBLayer) {
    return Preconditions.checkNotNullFromProvides(instance.provideIScene(sceneDBLayer));
  }
}
