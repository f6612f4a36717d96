/*
 * Sets a BackupManager's directory, note and relations DAO fields from three providers, in that
 * order, after construction. Each call takes fresh values from the providers, and a null target
 * throws NullPointerException before any of them is asked.
 */
package com.gitlab.veltanex.manager;

import com.gitlab.veltanex.database.dao.DirectoryDao;
import com.gitlab.veltanex.database.dao.NoteDao;
import com.gitlab.veltanex.database.dao.RelationsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupManager_MembersInjector implements MembersInjector<BackupManager> {
  private final Provider<DirectoryDao> mDirectoryDaoProvider;

  private final Provider<NoteDao> mNoteDaoProvider;

  private final Provider<RelationsDao> mRelationsDaoProvider;

  /**
   * These asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider surfaces as a NullPointerException on the first injectMembers.
   */
  public BackupManager_MembersInjector(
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

  public static MembersInjector<BackupManager> create(
      Provider<DirectoryDao> mDirectoryDaoProvider,
      Provider<NoteDao> mNoteDaoProvider,
      Provider<RelationsDao> mRelationsDaoProvider) {
    return new BackupManager_MembersInjector(mDirectoryDaoProvider, mNoteDaoProvider, mRelationsDaoProvider);
  }

  @Override
  public void injectMembers(BackupManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Plain field writes, possible because BackupManager's @Inject fields are package-private and
    // this class shares their package.
    instance.mDirectoryDao = mDirectoryDaoProvider.get();
    instance.mNoteDao = mNoteDaoProvider.get();
    instance.mRelationsDao = mRelationsDaoProvider.get();
  }
}
