/*
 * Injects the NoteManager dependency into a CreateDirectoryDialogFragment. create wraps a
 * provider, and each injectMembers call copies a value from it into the fragment's package-visible
 * field, throwing NullPointerException for a null fragment.
 */
package com.gitlab.veltanex.ui.fragment.dialog;

import com.gitlab.veltanex.manager.NoteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateDirectoryDialogFragment_MembersInjector
    implements MembersInjector<CreateDirectoryDialogFragment> {
  private final Provider<NoteManager> mNoteManagerProvider;

  public CreateDirectoryDialogFragment_MembersInjector(Provider<NoteManager> mNoteManagerProvider) {
    assert mNoteManagerProvider != null;
    this.mNoteManagerProvider = mNoteManagerProvider;
  }

  public static MembersInjector<CreateDirectoryDialogFragment> create(
      Provider<NoteManager> mNoteManagerProvider) {
    return new CreateDirectoryDialogFragment_MembersInjector(mNoteManagerProvider);
  }

  @Override
  public void injectMembers(CreateDirectoryDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get runs on every injection, so whether fragments share one NoteManager depends on
    // the provider's scope.
    instance.mNoteManager = mNoteManagerProvider.get();
  }
}
