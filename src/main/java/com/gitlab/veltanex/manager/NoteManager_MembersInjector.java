/*
 * Writes a NoteManager's directory, note and relations DAO fields from three providers, each asked
 * again on every call. A null target is rejected with NullPointerException before any provider is
 * used.
 */
package com.gitlab.veltanex.manager;

import com.gitlab.veltanex.database.dao.DirectoryDao;
import com.gitlab.veltanex.database.dao.NoteDao;
import com.gitlab.veltanex.database.dao.RelationsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteManager_MembersInjector implements MembersInjector<NoteManager> {
  private final Provider<DirectoryDao> mDirectoryDaoProvider;

  private final Provider<NoteDao> mNoteDaoProvider;

  private final Provider<RelationsDao> mRelationsDaoProvider;

  /**
   * Null providers are caught here only with Java assertions on; without them, the first
   * injectMembers fails instead.
   */
  public NoteManager_MembersInjector(
      Provider<DirectoryDao> mDirectoryDaoProvider,
      Provider<NoteDao> mNoteDaoProvider,
      Provider<RelationsDao> mRelationsDaoProvider) {
    assert mDirectoryDaoProvider != null;
    this.mDirectoryDaoProvider = mDirectoryDaoProvider;
    assert mNoteDaoProvider != null;
    this.mNoteDaoProvider = mNoteDaoProvider;
    assert mRelationsDaoProvider != null;
    this.mRelationsDaoProvider = mRelationsDaoProvider;
  }

  public static MembersInjector<NoteManager> create(
      Provider<DirectoryDao> mDirectoryDaoProvider,
      Provider<NoteDao> mNoteDaoProvider,
      Provider<RelationsDao> mRelationsDaoProvider) {
    return new NoteManager_MembersInjector(
        mDirectoryDaoProvider, mNoteDaoProvider, mRelationsDaoProvider);
  }

  @Override
  public void injectMembers(NoteManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignments work because NoteManager's @Inject fields carry no access modifier and
    // this class sits in the same package; the assignment order is directory, note, relations.
    instance.mDirectoryDao = mDirectoryDaoProvider.get();
    instance.mNoteDao = mNoteDaoProvider.get();
    instance.mRelationsDao = mRelationsDaoProvider.get();
  }
}
