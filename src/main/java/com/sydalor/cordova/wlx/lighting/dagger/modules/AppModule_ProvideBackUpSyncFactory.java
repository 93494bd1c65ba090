/*
 * Dagger Factory for BackUpSync. It holds providers for the site helper and LocalDBImport,
 * resolves both on each get(), and passes them to the static provideBackUpSync. That method calls
 * AppModule.provideBackUpSync and rejects a null result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.backgroundSync.BackUpSync;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBackUpSyncFactory implements Factory<BackUpSync> {
  private final AppModule module;

  private final Provider<ISiteDBHelper> iSiteDBHelperProvider;

  private final Provider<LocalDBImport> localDBImportProvider;

  public AppModule_ProvideBackUpSyncFactory(AppModule module,
      Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<LocalDBImport> localDBImportProvider) {
    this.module = module;
    this.iSiteDBHelperProvider = iSiteDBHelperProvider;
    this.localDBImportProvider = localDBImportProvider;
  }

  @Override
  public BackUpSync get() {
    // The site helper is obtained before LocalDBImport. Both providers are asked again on every
    // get(), so whether repeated calls share instances depends on the providers supplied to
    // create.
    return provideBackUpSync(module, iSiteDBHelperProvider.get(), localDBImportProvider.get());
  }

  public static AppModule_ProvideBackUpSyncFactory create(AppModule module,
      Provider<ISiteDBHelper> iSiteDBHelperProvider, Provider<LocalDBImport> localDBImportProvider) {
    return new AppModule_ProvideBackUpSyncFactory(module, iSiteDBHelperProvider, localDBImportProvider);
  }

  public static BackUpSync provideBackUpSync(AppModule module, ISiteDBHelper siteDBHelper,
      LocalDBImport ldbi) {
    // AppModule.provideBackUpSync constructs its result with new, so this null check cannot fail
    // for it; only an exception from the constructor can stop the call.
    return Preconditions.checkNotNullFromProvides(module.provideBackUpSync(siteDBHelper, ldbi));
  }
}
