/*
 * Dagger factory for SceneDBLayer that holds providers for its SceneUtils and ISceneDBHelper
 * dependencies rather than the objects themselves. Each get asks both providers for an instance
 * and passes them to newInstance, which calls the constructor. Whether those dependencies are
 * shared or fresh therefore depends on the providers; create just wraps the two providers in a new
 * factory.
 */
package com.sydalor.cordova.wlx.lighting.database.scenes;

import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneDBLayer_Factory implements Factory<SceneDBLayer> {
  private final Provider<SceneUtils> sceneUtilsProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  public SceneDBLayer_Factory(Provider<SceneUtils> sceneUtilsProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider) {
    this.sceneUtilsProvider = sceneUtilsProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
  }

  @Override
  public SceneDBLayer get() {
    return newInstance(sceneUtilsProvider.get(), iSceneDBHelperProvider.get());
  }

  public static SceneDBLayer_Factory create(Provider<SceneUtils> sceneUtilsProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider) {
    return new SceneDBLayer_Factory(sceneUtilsProvider, iSceneDBHelperProvider);
  }

  public static SceneDBLayer newInstance(SceneUtils sceneUtils, ISceneDBHelper iSceneDBHelper) {
    return new SceneDBLayer(sceneUtils, iSceneDBHelper);
  }
}
