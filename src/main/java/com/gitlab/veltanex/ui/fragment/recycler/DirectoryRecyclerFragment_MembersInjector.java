/*
 * Supplies a DirectoryRecyclerFragment with its ViewHolderFactory. The static create method wraps
 * a provider, and injectMembers copies one value from it into the fragment's package-visible
 * field, throwing NullPointerException for a null fragment.
 */
package com.gitlab.veltanex.ui.fragment.recycler;

import com.gitlab.veltanex.ui.fragment.recycler.holder.ViewHolderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectoryRecyclerFragment_MembersInjector
    implements MembersInjector<DirectoryRecyclerFragment> {
  private final Provider<ViewHolderFactory> mViewHolderFactoryProvider;

  public DirectoryRecyclerFragment_MembersInjector(
      Provider<ViewHolderFactory> mViewHolderFactoryProvider) {
    assert mViewHolderFactoryProvider != null;
    this.mViewHolderFactoryProvider = mViewHolderFactoryProvider;
  }

  public static MembersInjector<DirectoryRecyclerFragment> create(
      Provider<ViewHolderFactory> mViewHolderFactoryProvider) {
    return new DirectoryRecyclerFragment_MembersInjector(mViewHolderFactoryProvider);
  }

  @Override
  public void injectMembers(DirectoryRecyclerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether fragments share one factory depends on the
    // provider's scope.
    instance.mViewHolderFactory = mViewHolderFactoryProvider.get();
  }
}
