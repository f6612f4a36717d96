/*
 * Dagger factory for BackupManager: each get() calls the empty constructor and then runs the
 * members injector, which is what sets the three DAO fields; an instance made with new alone
 * leaves them null.
 */
package com.gitlab.veltanex.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BackupManager_Factory implements Factory<BackupManager> {
  private final MembersInjector<BackupManager> backupManagerMembersInjector;

  public BackupManager_Factory(MembersInjector<BackupManager> backupManagerMembersInjector) {
    assert backupManagerMembersInjector != null;
    this.backupManagerMembersInjector = backupManagerMembersInjector;
  }

  @Override
  public BackupManager get() {
    return MembersInjectors.injectMembers(
        backupManagerMembersInjector, new BackupManager());
  }

  public static Factory<BackupManager> create(
      MembersInjector<BackupManager> backupManagerMembersInjector) {
    return new BackupManager_Factory(backupManagerMembersInjector);
  }
}
