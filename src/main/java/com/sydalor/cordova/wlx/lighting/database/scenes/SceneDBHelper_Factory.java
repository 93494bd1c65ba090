/*
 * Dagger factory whose get builds a new SceneDBHelper on every call; create returns a single
 * shared factory held by the nested holder class.
 */
package com.sydalor.cordova.wlx.lighting.database.scenes;

import dagger.internal.Factory;

public final class SceneDBHelper_Factory implements Factory<SceneDBHelper> {
  @Override
  public SceneDBHelper get() {
    return newInstance();
  }

  public static SceneDBHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SceneDBHelper newInstance() {
    return new SceneDBHelper();
  }

  private static final class InstanceHolder {
    private static final SceneDBHelper_Factory INSTANCE = new SceneDBHelper_Factory();
  }
}
