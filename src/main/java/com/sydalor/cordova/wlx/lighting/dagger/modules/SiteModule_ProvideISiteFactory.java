/*
 * Builds ISite for the graph by resolving an ISiteDBHelper and a LocalDBImport and passing them to
 * SiteModule.provideISite. Each get resolves both providers afresh, so the site helper's own
 * factory runs first whenever that provider is unscoped.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.callback.ISite;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteModule_ProvideISiteFactory implements Factory<ISite> {
  private final SiteModule module;

  private final Provider<ISiteDBHelper> iSiteDBHelperProvider;

  private final Provider<LocalDBImport> localDBImportProvider;

  public SiteModule_ProvideISiteFactory(SiteModule module,
      Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<LocalDBImport> localDBImportProvider) {
    this.module = module;
    this.iSiteDBHelperProvider = iSiteDBHelperProvider;
    this.localDBImportProvider = localDBImportProvider;
  }

  @Override
  public ISite get() {
    // The site helper provider is asked before the import provider, because arguments are
    // evaluated left to right.
    return provideISite(module, iSiteDBHelperProvider.get(), localDBImportProvider.get());
  }

  public static SiteModule_ProvideISiteFactory create(SiteModule module,
      Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<LocalDBImport> localDBImportProvider) {
    return new SiteModule_ProvideISiteFactory(module, iSiteDBHelperProvider, localDBImportProvider);
  }

  public static ISite provideISite(SiteModule instance, ISiteDBHelper siteDBHelper,
      LocalDBImport ldbi) {
    // Failures from SiteImpl arrive as RuntimeException from the module. A null result is turned
    // into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideISite(siteDBHelper, ldbi));
  }
}
