/*
 * Builds SceneImpl objects for dependency injection. get() asks the stored provider for a
 * SceneDBLayer on each call and makes a new SceneImpl from it, so no instance is cached here;
 * create wraps a provider in a factory, and newInstance builds directly from a layer already in
 * hand.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.scene;

import com.sydalor.cordova.wlx.lighting.database.scenes.SceneDBLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneImpl_Factory implements Factory<SceneImpl> {
  private final Provider<SceneDBLayer> sceneDBLayerProvider;

  public SceneImpl_Factory(Provider<SceneDBLayer> sceneDBLayerProvider) {
    this.sceneDBLayerProvider = sceneDBLayerProvider;
  }

  @Override
  public SceneImpl get() {
    return newInstance(sceneDBLayerProvider.get());
  }

  public static SceneImpl_Factory create(Provider<SceneDBLayer> sceneDBLayerProvider) {
    return new SceneImpl_Factory(sceneDBLayerProvider);
  }

  public static SceneImpl newInstance(SceneDBLayer sceneDBLayer) {
    return new SceneImpl(sceneDBLayer);
  }
}
