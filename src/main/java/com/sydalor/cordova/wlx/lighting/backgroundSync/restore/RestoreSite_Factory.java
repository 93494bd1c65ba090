/*
 * Supplies RestoreSite instances for dependency injection: get asks the stored provider for a
 * LocalDBImport on each call and passes it to the RestoreSite constructor, and the static create
 * and newInstance offer the same steps without an existing factory.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.restore;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestoreSite_Factory implements Factory<RestoreSite> {
  private final Provider<LocalDBImport> localDBImportProvider;

  public RestoreSite_Factory(Provider<LocalDBImport> localDBImportProvider) {
    this.localDBImportProvider = localDBImportProvider;
  }

  @Override
  public RestoreSite get() {
    return newInstance(localDBImportProvider.get());
  }

  public static RestoreSite_Factory create(Provider<LocalDBImport> localDBImportProvider) {
    return new RestoreSite_Factory(localDBImportProvider);
  }

  public static RestoreSite newInstance(LocalDBImport localDBImport) {
    return new RestoreSite(localDBImport);
  }
}
