/*
 * Supplies SiteImpl instances for dependency injection. It holds one provider for each constructor
 * argument, and each get() asks both providers for their values and builds a new SiteImpl from
 * them.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.sites;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteImpl_Factory implements Factory<SiteImpl> {
  private final Provider<ISiteDBHelper> iSiteDBHelperProvider;

  private final Provider<LocalDBImport> localDBImportProvider;

  public SiteImpl_Factory(Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<LocalDBImport> localDBImportProvider) {
    this.iSiteDBHelperProvider = iSiteDBHelperProvider;
    this.localDBImportProvider = localDBImportProvider;
  }

  @Override
  public SiteImpl get() {
    return newInstance(iSiteDBHelperProvider.get(), localDBImportProvider.get());
  }

  public static SiteImpl_Factory create(Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<LocalDBImport> localDBImportProvider) {
    return new SiteImpl_Factory(iSiteDBHelperProvider, localDBImportProvider);
  }

  /**
   * Builds SiteImpl directly from values that are already resolved; get() uses it after asking
   * both providers.
   */
  public static SiteImpl newInstance(ISiteDBHelper iSiteDBHelper, LocalDBImport localDBImport) {
    return new SiteImpl(iSiteDBHelper, localDBImport);
  }
}
