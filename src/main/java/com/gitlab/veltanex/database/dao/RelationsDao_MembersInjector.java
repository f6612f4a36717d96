/*
 * Fills an existing RelationsDao's mDirectoryDao and mNoteDao fields from two providers after the
 * factory has built it. Each injectMembers call asks both providers again, and a null instance
 * raises NullPointerException before any field is touched.
 */
package com.gitlab.veltanex.database.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationsDao_MembersInjector implements MembersInjector<RelationsDao> {
  private final Provider<DirectoryDao> mDirectoryDaoProvider;

  private final Provider<NoteDao> mNoteDaoProvider;

  public RelationsDao_MembersInjector(
      Provider<DirectoryDao> mDirectoryDaoProvider, Provider<NoteDao> mNoteDaoProvider) {
    assert mDirectoryDaoProvider != null;
    this.mDirectoryDaoProvider = mDirectoryDaoProvider;
    assert mNoteDaoProvider != null;
    this.mNoteDaoProvider = mNoteDaoProvider;
  }

  public static MembersInjector<RelationsDao> create(
      Provider<DirectoryDao> mDirectoryDaoProvider, Provider<NoteDao> mNoteDaoProvider) {
    return new RelationsDao_MembersInjector(mDirectoryDaoProvider, mNoteDaoProvider);
  }

  @Override
  public void injectMembers(RelationsDao instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they cannot be private and must stay reachable from this
    // package.
    instance.mDirectoryDao = mDirectoryDaoProvider.get();
    instance.mNoteDao = mNoteDaoProvider.get();
  }
}
