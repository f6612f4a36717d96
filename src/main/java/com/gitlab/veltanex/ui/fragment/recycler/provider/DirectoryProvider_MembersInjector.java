/*
 * Sets the NoteManager field of a DirectoryProvider from the Provider given at construction. The
 * constructor asserts that the provider is non-null, which is checked only when Java assertions
 * are enabled. injectMembers throws NullPointerException for a null instance before calling get().
 */
package com.gitlab.veltanex.ui.fragment.recycler.provider;

import com.gitlab.veltanex.manager.NoteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectoryProvider_MembersInjector implements MembersInjector<DirectoryProvider> {
  private final Provider<NoteManager> mNoteManagerProvider;

  public DirectoryProvider_MembersInjector(Provider<NoteManager> mNoteManagerProvider) {  
    assert mNoteManagerProvider != null;
    this.mNoteManagerProvider = mNoteManagerProvider;
  }

  public static MembersInjector<DirectoryProvider> create(Provider<NoteManager> mNoteManagerProvider) {  
      return new DirectoryProvider_MembersInjector(mNoteManagerProvider);
  }

  @Override
  public void injectMembers(DirectoryProvider instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNoteManager = mNoteManagerProvider.get();
  }
}
