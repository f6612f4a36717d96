/*
 * Fills every NavigationUtil field of a DirectoryContentFragment, one for each level of its class
 * chain, from a single provider. A null provider fails the constructor's assert when assertions
 * are on, and a null fragment throws NullPointerException.
 */
package com.gitlab.veltanex.ui.fragment.content;

import dagger.MembersInjector;

import ir.wellerio.android.core.util.NavigationUtil;
import ir.wellerio.android.ui.fragment.content.AbsRecyclerContentFragment_MembersInjector;
import ir.wellerio.android.ui.fragment.content.BaseContentFragment_MembersInjector;

import javax.inject.Provider;

public final class DirectoryContentFragment_MembersInjector implements MembersInjector<DirectoryContentFragment> {
  private final Provider<NavigationUtil> mNavigationUtilProvider;

  public DirectoryContentFragment_MembersInjector(Provider<NavigationUtil> mNavigationUtilProvider) {  
    assert mNavigationUtilProvider != null;
    this.mNavigationUtilProvider = mNavigationUtilProvider;
  }

  public static MembersInjector<DirectoryContentFragment> create(Provider<NavigationUtil> mNavigationUtilProvider) {  
      return new DirectoryContentFragment_MembersInjector(mNavigationUtilProvider);
  }

  @Override
  public void injectMembers(DirectoryContentFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields go from the top base class down: BaseContentFragment, then
    // AbsRecyclerContentFragment, then this class; three separate get() calls mean the fields
    // share one instance only if the provider returns the same object each time.
    BaseContentFragment_MembersInjector.injectMNavigationUtil(instance, mNavigationUtilProvider);
    AbsRecyclerContentFragment_MembersInjector.injectMNavigationUtil(instance, mNavigationUtilProvider);
    instance.mNavigationUtil = mNavigationUtilProvider.get();
  }
  
}
