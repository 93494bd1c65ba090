/*
 * Dagger Factory for ImportLocalDB, whose only dependency is a LocalDBImport. get() resolves it
 * from the stored provider and hands it to the static provideImportLocalDB, which calls
 * AppModule.provideImportLocalDB and rejects a null result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.ImportLocalDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideImportLocalDBFactory implements Factory<ImportLocalDB> {
  private final AppModule module;

  private final Provider<LocalDBImport> localDBImportProvider;

  public AppModule_ProvideImportLocalDBFactory(AppModule module,
      Provider<LocalDBImport> localDBImportProvider) {
    this.module = module;
    this.localDBImportProvider = localDBImportProvider;
  }

  @Override
  public ImportLocalDB get() {
    // The provider is queried on every get(), so two ImportLocalDB objects share a LocalDBImport
    // only if the provider returns the same instance.
    return provideImportLocalDB(module, localDBImportProvider.get());
  }

  public static AppModule_ProvideImportLocalDBFactory create(AppModule module,
      Provider<LocalDBImport> localDBImportProvider) {
    return new AppModule_ProvideImportLocalDBFactory(module, localDBImportProvider);
  }

  public static ImportLocalDB provideImportLocalDB(AppModule module, LocalDBImport ldbi) {
    return Preconditions.checkNotNullFromProvides(module.provideImportLocalDB(ldbi));
  }
}
