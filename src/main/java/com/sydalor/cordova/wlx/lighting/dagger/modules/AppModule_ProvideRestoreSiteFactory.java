/*
 * Supplies a RestoreSite by taking a LocalDBImport from its provider and passing it to
 * AppModule.provideRestoreSite each time get() is called. The static proxy turns a null result
 * into a NullPointerException, so callers of get() never receive null.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.backgroundSync.restore.RestoreSite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRestoreSiteFactory implements Factory<RestoreSite> {
  private final AppModule module;

  private final Provider<LocalDBImport> localDBImportProvider;

  public AppModule_ProvideRestoreSiteFactory(
      AppModule module, Provider<LocalDBImport> localDBImportProvider) {
    this.module = module;
    this.localDBImportProvider = localDBImportProvider;
  }

  @Override
  public RestoreSite get() {
    // The LocalDBImport is fetched here rather than at construction, so any failure in building it
    // shows up on this call.
    return provideRestoreSite(module, localDBImportProvider.get());
  }

  public static AppModule_ProvideRestoreSiteFactory create(
      AppModule module, Provider<LocalDBImport> localDBImportProvider) {
    return new AppModule_ProvideRestoreSiteFactory(module, localDBImportProvider);
  }

  /** Proxies {@link AppModule#provideRestoreSite(LocalDBImport)}. */
  public static RestoreSite provideRestoreSite(
      AppModule instance, LocalDBImport localDBImport) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestoreSite(localDBImport));
  }
}
