/*
 * Sets a ViewHolderFactory's mFactory from a Provider of CoreViewHolderFactory. This must happen
 * before the factory's create falls through to that field for a class it does not handle itself.
 */
package com.gitlab.veltanex.ui.fragment.recycler.holder;

import dagger.MembersInjector;

import ir.wellerio.android.ui.list.holder.CoreViewHolderFactory;

import javax.inject.Provider;

public final class ViewHolderFactory_MembersInjector implements MembersInjector<ViewHolderFactory> {
  private final Provider<CoreViewHolderFactory> mFactoryProvider;

  public ViewHolderFactory_MembersInjector(Provider<CoreViewHolderFactory> mFactoryProvider) {  
    // Only checked when assertions are enabled.
    assert mFactoryProvider != null;
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<ViewHolderFactory> create(Provider<CoreViewHolderFactory> mFactoryProvider) {  
      return new ViewHolderFactory_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(ViewHolderFactory instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The provider is asked anew on each call, so sharing one CoreViewHolderFactory depends on
    // that provider.
    instance.mFactory = this.mFactoryProvider.get();
  }
}
