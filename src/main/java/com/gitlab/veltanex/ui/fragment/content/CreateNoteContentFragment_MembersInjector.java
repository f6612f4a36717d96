/*
 * Fills the fields of a CreateNoteContentFragment that take a NavigationUtil, all from one
 * provider. The constructor refuses a null provider when assertions are enabled, and injectMembers
 * refuses a null fragment with a NullPointerException.
 */
package com.gitlab.veltanex.ui.fragment.content;

import dagger.MembersInjector;

import ir.wellerio.android.core.util.NavigationUtil;
import ir.wellerio.android.ui.fragment.content.BaseContentFragment_MembersInjector;

import javax.inject.Provider;

public final class CreateNoteContentFragment_MembersInjector implements MembersInjector<CreateNoteContentFragment> {
  private final Provider<NavigationUtil> mNavigationUtilProvider;

  public CreateNoteContentFragment_MembersInjector(Provider<NavigationUtil> mNavigationUtilProvider) {  
    assert mNavigationUtilProvider != null;
    this.mNavigationUtilProvider = mNavigationUtilProvider;
  }

  public static MembersInjector<CreateNoteContentFragment> create(Provider<NavigationUtil> mNavigationUtilProvider) {  
      return new CreateNoteContentFragment_MembersInjector(mNavigationUtilProvider);
  }

  @Override
  public void injectMembers(CreateNoteContentFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is filled first, then the subclass's own; each comes from a separate
    // get() call, so whether both hold the same instance depends on the provider.
    BaseContentFragment_MembersInjector.injectMNavigationUtil(instance, mNavigationUtilProvider);
    instance.mNavigationUtil = mNavigationUtilProvider.get();
  }
  
}
