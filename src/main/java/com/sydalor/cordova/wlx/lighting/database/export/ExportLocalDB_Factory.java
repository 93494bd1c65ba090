/*
 * Dagger factory for ExportLocalDB. It holds providers for the LocalDBImport and ISiteDBHelper
 * dependencies, and on each get it pulls fresh values from them and passes them to newInstance,
 * which calls the injected constructor. create only wraps the two providers. Nothing is cached
 * here, so every get builds a new ExportLocalDB.
 */
package com.sydalor.cordova.wlx.lighting.database.export;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportLocalDB_Factory implements Factory<ExportLocalDB> {
  private final Provider<LocalDBImport> localDBImportProvider;

  private final Provider<ISiteDBHelper> iSiteDBHelperProvider;

  public ExportLocalDB_Factory(Provider<LocalDBImport> localDBImportProvider,
      Provider<ISiteDBHelper> iSiteDBHelperProvider) {
    this.localDBImportProvider = localDBImportProvider;
    this.iSiteDBHelperProvider = iSiteDBHelperProvider;
  }

  @Override
  public ExportLocalDB get() {
    // Arguments follow the constructor's order, LocalDBImport first and ISiteDBHelper second.
    return newInstance(localDBImportProvider.get(), iSiteDBHelperProvider.get());
  }

  public static ExportLocalDB_Factory create(Provider<LocalDBImport> localDBImportProvider,
      Provider<ISiteDBHelper> iSiteDBHelperProvider) {
    return new ExportLocalDB_Factory(localDBImportProvider, iSiteDBHelperProvider);
  }

  public static ExportLocalDB newInstance(LocalDBImport localDBImport,
      ISiteDBHelper iSiteDBHelper) {
    return new ExportLocalDB(localDBImport, iSiteDBHelper);
  }
}
