/*
 * Fills the two @Inject fields of WallStationButtonDefaults from a pair of providers. An instance
 * is built by create, and injectMembers then pulls one value from each provider and assigns it
 * through the static setters.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.models;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WallStationButtonDefaults_MembersInjector implements MembersInjector<WallStationButtonDefaults> {
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

  public WallStationButtonDefaults_MembersInjector(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<ISceneDBHelper> iSceneDBHelperProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iSceneDBHelperProvider = iSceneDBHelperProvider;
  }

  public static MembersInjector<WallStationButtonDefaults> create(
      Provider<IAreaDBHelper> iAreaDBHelperProvider, Provider<ISceneDBHelper> iSceneDBHelperProvider) {
    return new WallStationButtonDefaults_MembersInjector(iAreaDBHelperProvider, iSceneDBHelperProvider);
  }

  /**
   * Calls get() on each provider once per instance, the area helper first, so the provider's
   * scoping decides whether instances share one helper.
   */
  @Override
  public void injectMembers(WallStationButtonDefaults instance) {
    injectIAreaDBHelper(instance, iAreaDBHelperProvider.get());
    injectISceneDBHelper(instance, iSceneDBHelperProvider.get());
  }

  /**
   * Assigns directly to the public field, so this can also be called alone with any helper,
   * without a provider.
   */
  public static void injectIAreaDBHelper(WallStationButtonDefaults instance,
      IAreaDBHelper iAreaDBHelper) {
    instance.iAreaDBHelper = iAreaDBHelper;
  }

  public static void injectISceneDBHelper(WallStationButtonDefaults instance,
      ISceneDBHelper iSceneDBHelper) {
    instance.iSceneDBHelper = iSceneDBHelper;
  }
}
