/*
 * Dagger factory for NoteDao: get() builds one from the provided DatabaseHelper and then applies
 * the members injector to that instance. A new NoteDao is built on each call, and create() is a
 * static route to the constructor.
 */
package com.gitlab.veltanex.database.dao;

import com.gitlab.veltanex.database.DatabaseHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoteDao_Factory implements Factory<NoteDao> {
  private final MembersInjector<NoteDao> noteDaoMembersInjector;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  public NoteDao_Factory(
      MembersInjector<NoteDao> noteDaoMembersInjector,
      Provider<DatabaseHelper> mDatabaseHelperProvider) {
    assert noteDaoMembersInjector != null;
    this.noteDaoMembersInjector = noteDaoMembersInjector;
    assert mDatabaseHelperProvider != null;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
  }

  @Override
  public NoteDao get() {
    // injectMembers returns the instance it was given, so the caller receives the freshly
    // constructed NoteDao.
    return MembersInjectors.injectMembers(
        noteDaoMembersInjector, new NoteDao(mDatabaseHelperProvider.get()));
  }

  public static Factory<NoteDao> create(
      MembersInjector<NoteDao> noteDaoMembersInjector,
      Provider<DatabaseHelper> mDatabaseHelperProvider) {
    return new NoteDao_Factory(noteDaoMembersInjector, mDatabaseHelperProvider);
  }
}
