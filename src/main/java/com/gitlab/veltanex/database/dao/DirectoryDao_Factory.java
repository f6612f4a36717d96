/*
 * Dagger factory for DirectoryDao: each get() pulls a DatabaseHelper and a Resources from their
 * providers, passes them to the two-argument constructor and then runs member injection on the
 * result. The providers are asked anew on every call, so whether the helper is shared depends on
 * how they are bound.
 */
package com.gitlab.veltanex.database.dao;

import android.content.res.Resources;

import com.gitlab.veltanex.database.DatabaseHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DirectoryDao_Factory implements Factory<DirectoryDao> {
  private final MembersInjector<DirectoryDao> directoryDaoMembersInjector;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<Resources> resourcesProvider;

  public DirectoryDao_Factory(
      MembersInjector<DirectoryDao> directoryDaoMembersInjector,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<Resources> resourcesProvider) {
    assert directoryDaoMembersInjector != null;
    this.directoryDaoMembersInjector = directoryDaoMembersInjector;
    assert mDatabaseHelperProvider != null;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DirectoryDao get() {
    // Constructor injection comes first and member injection second, so fields set by the injector
    // are still unset while the DirectoryDao constructor runs; BackupManager calls the same
    // constructor directly with a backup helper.
    return MembersInjectors.injectMembers(
        directoryDaoMembersInjector,
        new DirectoryDao(mDatabaseHelperProvider.get(), resourcesProvider.get()));
  }

  public static Factory<DirectoryDao> create(
      MembersInjector<DirectoryDao> directoryDaoMembersInjector,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<Resources> resourcesProvider) {
    return new DirectoryDao_Factory(
        directoryDaoMembersInjector, mDatabaseHelperProvider, resourcesProvider);
  }
}
