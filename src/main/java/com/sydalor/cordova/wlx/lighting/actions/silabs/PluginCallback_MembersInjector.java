/*
 * Dagger MembersInjector for PluginCallback. Each time injectMembers runs, it asks the held
 * provider for an IAreaDBHelper and writes it into the instance's public areaDBHelper field
 * through injectAreaDBHelper. create wraps a provider in a new injector, and the static helper
 * lets a component set the field without building an injector.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PluginCallback_MembersInjector implements MembersInjector<PluginCallback> {
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  public PluginCallback_MembersInjector(Provider<IAreaDBHelper> areaDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
  }

  public static MembersInjector<PluginCallback> create(
      Provider<IAreaDBHelper> areaDBHelperProvider) {
    return new PluginCallback_MembersInjector(areaDBHelperProvider);
  }

  @Override
  public void injectMembers(PluginCallback instance) {
    injectAreaDBHelper(instance, areaDBHelperProvider.get());
  }

  public static void injectAreaDBHelper(PluginCallback instance, IAreaDBHelper areaDBHelper) {
    instance.areaDBHelper = areaDBHelper;
  }
}
