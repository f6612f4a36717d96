/*
 * Dagger factory for RelationsDao: get() builds one from the provided DatabaseHelper alone, then
 * the members injector fills its directory and note DAO fields. This single-argument route differs
 * from BackupManager.importBackup, which hands a helper and both DAOs to a three-argument
 * constructor.
 */
package com.gitlab.veltanex.database.dao;

import com.gitlab.veltanex.database.DatabaseHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RelationsDao_Factory implements Factory<RelationsDao> {
  private final MembersInjector<RelationsDao> relationsDaoMembersInjector;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  public RelationsDao_Factory(
      MembersInjector<RelationsDao> relationsDaoMembersInjector,
      Provider<DatabaseHelper> mDatabaseHelperProvider) {
    assert relationsDaoMembersInjector != null;
    this.relationsDaoMembersInjector = relationsDaoMembersInjector;
    assert mDatabaseHelperProvider != null;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
  }

  @Override
  public RelationsDao get() {
    // Until injectMembers runs, this path has not set the new RelationsDao's mDirectoryDao and
    // mNoteDao fields.
    return MembersInjectors.injectMembers(
        relationsDaoMembersInjector, new RelationsDao(mDatabaseHelperProvider.get()));
  }

  public static Factory<RelationsDao> create(
      MembersInjector<RelationsDao> relationsDaoMembersInjector,
      Provider<DatabaseHelper> mDatabaseHelperProvider) {
    return new RelationsDao_Factory(relationsDaoMembersInjector, mDatabaseHelperProvider);
  }
}
