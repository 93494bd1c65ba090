/*
 * Dagger members injector that fills the areaDBHelper field of a TemplatesDBHelper that has
 * already been constructed. injectMembers resolves the provider on each call and hands the value
 * to the static injectAreaDBHelper. That method can also be called directly with a helper the
 * caller already has.
 */
package com.sydalor.cordova.wlx.lighting.database.templates;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TemplatesDBHelper_MembersInjector implements MembersInjector<TemplatesDBHelper> {
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  public TemplatesDBHelper_MembersInjector(Provider<IAreaDBHelper> areaDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
  }

  public static MembersInjector<TemplatesDBHelper> create(
      Provider<IAreaDBHelper> areaDBHelperProvider) {
    return new TemplatesDBHelper_MembersInjector(areaDBHelperProvider);
  }

  @Override
  public void injectMembers(TemplatesDBHelper instance) {
    injectAreaDBHelper(instance, areaDBHelperProvider.get());
  }

  public static void injectAreaDBHelper(TemplatesDBHelper instance, IAreaDBHelper areaDBHelper) {
    // This is a direct field write, so the field must stay non-private for this class in the same
    // package to reach it.
    instance.areaDBHelper = areaDBHelper;
  }
}
