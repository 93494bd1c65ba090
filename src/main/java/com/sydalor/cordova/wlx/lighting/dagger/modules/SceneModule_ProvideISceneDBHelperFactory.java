/*
 * Supplies ISceneDBHelper from SceneModule's method that takes no arguments, so the factory holds
 * only the module. Each get() builds a new SceneDBHelper and passes it through Dagger's non-null
 * check.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SceneModule_ProvideISceneDBHelperFactory implements Factory<ISceneDBHelper> {
  private final SceneModule module;

  public SceneModule_ProvideISceneDBHelperFactory(SceneModule module) {
    this.module = module;
  }

  @Override
  public ISceneDBHelper get() {
    return provideISceneDBHelper(module);
  }

  public static SceneModule_ProvideISceneDBHelperFactory create(SceneModule module) {
    return new SceneModule_ProvideISceneDBHelperFactory(module);
  }

  public static ISceneDBHelper provideISceneDBHelper(SceneModule instance) {
    // The module returns the result of a new expression, which cannot be null, so this check does
    // not fire; a constructor exception passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideISceneDBHelper());
  }
}
