/*
 * Sets a DirectoryPresenter's NavigationUtil and NoteManager fields from the two Providers held
 * since construction. Each injectMembers call asks each provider for a value through get(), first
 * NavigationUtil and then NoteManager. The constructor's non-null asserts apply only with Java
 * assertions enabled. A null instance is rejected with NullPointerException before either field is
 * written.
 */
package com.gitlab.veltanex.ui.mvp.presenter;

import com.gitlab.veltanex.manager.NoteManager;

import dagger.MembersInjector;

import ir.wellerio.android.core.util.NavigationUtil;

import javax.inject.Provider;

public final class DirectoryPresenter_MembersInjector implements MembersInjector<DirectoryPresenter> {
  private final Provider<NavigationUtil> mNavigationUtilProvider;
  private final Provider<NoteManager> mNoteManagerProvider;

  public DirectoryPresenter_MembersInjector(Provider<NavigationUtil> mNavigationUtilProvider, Provider<NoteManager> mNoteManagerProvider) {  
    assert mNavigationUtilProvider != null;
    this.mNavigationUtilProvider = mNavigationUtilProvider;
    assert mNoteManagerProvider != null;
    this.mNoteManagerProvider = mNoteManagerProvider;
  }

  public static MembersInjector<DirectoryPresenter> create(Provider<NavigationUtil> mNavigationUtilProvider, Provider<NoteManager> mNoteManagerProvider) {  
      return new DirectoryPresenter_MembersInjector(mNavigationUtilProvider, mNoteManagerProvider);
  }

  @Override
  public void injectMembers(DirectoryPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigationUtil = mNavigationUtilProvider.get();
    instance.mNoteManager = mNoteManagerProvider.get();
  }
}
