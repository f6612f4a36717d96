/*
 * Sets a CreateNotePresenter's NoteManager and NavigationUtil fields from the two Providers held
 * since construction. Each injectMembers call asks each provider for a value through get(), first
 * NoteManager and then NavigationUtil. The constructor's non-null asserts apply only with Java
 * assertions enabled. A null instance is rejected with NullPointerException before either field is
 * written.
 */
package com.gitlab.veltanex.ui.mvp.presenter;

import com.gitlab.veltanex.manager.NoteManager;

import dagger.MembersInjector;

import ir.wellerio.android.core.util.NavigationUtil;

import javax.inject.Provider;

public final class CreateNotePresenter_MembersInjector implements MembersInjector<CreateNotePresenter> {
  private final Provider<NoteManager> mNoteManagerProvider;
  private final Provider<NavigationUtil> mNavigationUtilProvider;

  public CreateNotePresenter_MembersInjector(Provider<NoteManager> mNoteManagerProvider, Provider<NavigationUtil> mNavigationUtilProvider) {  
    assert mNoteManagerProvider != null;
    this.mNoteManagerProvider = mNoteManagerProvider;
    assert mNavigationUtilProvider != null;
    this.mNavigationUtilProvider = mNavigationUtilProvider;
  }

  public static MembersInjector<CreateNotePresenter> create(Provider<NoteManager> mNoteManagerProvider, Provider<NavigationUtil> mNavigationUtilProvider) {  
      return new CreateNotePresenter_MembersInjector(mNoteManagerProvider, mNavigationUtilProvider);
  }

  @Override
  public void injectMembers(CreateNotePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNoteManager = mNoteManagerProvider.get();
    instance.mNavigationUtil = mNavigationUtilProvider.get();
  }
}
