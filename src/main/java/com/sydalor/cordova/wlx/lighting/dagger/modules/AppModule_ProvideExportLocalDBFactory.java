/*
 * Dagger Factory for ExportLocalDB. Each get() resolves a LocalDBImport and a site helper from its
 * providers and passes them through the static provideExportLocalDB to
 * AppModule.provideExportLocalDB, whose result must be non-null.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.export.ExportLocalDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideExportLocalDBFactory implements Factory<ExportLocalDB> {
  private final AppModule module;

  private final Provider<LocalDBImport> localDBImportProvider;

  private final Provider<ISiteDBHelper> iSiteDBHelperProvider;

  public AppModule_ProvideExportLocalDBFactory(AppModule module,
      Provider<LocalDBImport> localDBImportProvider,
      Provider<ISiteDBHelper> iSiteDBHelperProvider) {
    this.module = module;
    this.localDBImportProvider = localDBImportProvider;
    this.iSiteDBHelperProvider = iSiteDBHelperProvider;
  }

  @Override
  public ExportLocalDB get() {
    // LocalDBImport is resolved before the site helper. When localDBImportProvider is
    // AppModule_ProvideLocalDBImportFactory, that single call resolves seven helpers and wraps the
    // occupancy-set provider in a Lazy before the site helper is fetched.
    return provideExportLocalDB(module, localDBImportProvider.get(), iSiteDBHelperProvider.get());
  }

  public static AppModule_ProvideExportLocalDBFactory create(AppModule module,
      Provider<LocalDBImport> localDBImportProvider,
      Provider<ISiteDBHelper> iSiteDBHelperProvider) {
    return new AppModule_ProvideExportLocalDBFactory(module, localDBImportProvider, iSiteDBHelperProvider);
  }

  public static ExportLocalDB provideExportLocalDB(AppModule module, LocalDBImport ldbi,
      ISiteDBHelper siteDBHelper) {
    // Builds a new ExportLocalDB on every call.
    return Preconditions.checkNotNullFromProvides(module.provideExportLocalDB(ldbi, siteDBHelper));
  }
}
