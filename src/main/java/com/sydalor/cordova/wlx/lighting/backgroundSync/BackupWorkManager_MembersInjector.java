/*
 * Dagger members injector that sets BackupWorkManager's package-visible backUpSync field from a
 * provider; injectMembers pulls a value from the provider for each instance it injects.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupWorkManager_MembersInjector implements MembersInjector<BackupWorkManager> {
  private final Provider<BackUpSync> backUpSyncProvider;

  public BackupWorkManager_MembersInjector(Provider<BackUpSync> backUpSyncProvider) {
    this.backUpSyncProvider = backUpSyncProvider;
  }

  public static MembersInjector<BackupWorkManager> create(
      Provider<BackUpSync> backUpSyncProvider) {
    return new BackupWorkManager_MembersInjector(backUpSyncProvider);
  }

  @Override
  public void injectMembers(BackupWorkManager instance) {
    injectBackUpSync(instance, backUpSyncProvider.get());
  }

  /**
   * Static, so the field can be assigned directly without holding a provider.
   */
  public static void injectBackUpSync(BackupWorkManager instance, BackUpSync backUpSync) {
    instance.backUpSync = backUpSync;
  }
}
