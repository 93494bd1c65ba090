/*
 * Dagger factory for SceneUtils that holds providers for its IAreaDBHelper and IZoneDBHelper
 * dependencies. get fetches one instance from each provider and passes them to newInstance, area
 * helper first, which calls the constructor directly. create builds a new factory around the two
 * providers each time it is called.
 */
package com.sydalor.cordova.wlx.lighting.database.scenes;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneUtils_Factory implements Factory<SceneUtils> {
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  public SceneUtils_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
  }

  @Override
  public SceneUtils get() {
    // The providers are read in the constructor's parameter order, area helper then zone helper.
    return newInstance(areaDBHelperProvider.get(), iZoneDBHelperProvider.get());
  }

  public static SceneUtils_Factory create(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    return new SceneUtils_Factory(areaDBHelperProvider, iZoneDBHelperProvider);
  }

  public static SceneUtils newInstance(IAreaDBHelper areaDBHelper, IZoneDBHelper iZoneDBHelper) {
    return new SceneUtils(areaDBHelper, iZoneDBHelper);
  }
}
