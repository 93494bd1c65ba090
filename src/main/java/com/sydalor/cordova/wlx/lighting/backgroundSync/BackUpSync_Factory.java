/*
 * Dagger factory that builds BackUpSync from an ISiteDBHelper and a LocalDBImport. get pulls a
 * value from each provider on every call, so whether instances are shared depends on how those
 * providers are bound.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackUpSync_Factory implements Factory<BackUpSync> {
  private final Provider<ISiteDBHelper> iSiteDBHelperProvider;

  private final Provider<LocalDBImport> localDBImportProvider;

  public BackUpSync_Factory(Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<LocalDBImport> localDBImportProvider) {
    this.iSiteDBHelperProvider = iSiteDBHelperProvider;
    this.localDBImportProvider = localDBImportProvider;
  }

  @Override
  public BackUpSync get() {
    return newInstance(iSiteDBHelperProvider.get(), localDBImportProvider.get());
  }

  public static BackUpSync_Factory create(Provider<ISiteDBHelper> iSiteDBHelperProvider,
      Provider<LocalDBImport> localDBImportProvider) {
    return new BackUpSync_Factory(iSiteDBHelperProvider, localDBImportProvider);
  }

  /**
   * Calls the constructor directly; used both by get and by callers that already hold the two
   * dependencies.
   */
  public static BackUpSync newInstance(ISiteDBHelper iSiteDBHelper, LocalDBImport localDBImport) {
    return new BackUpSync(iSiteDBHelper, localDBImport);
  }
}
