package ir.wellerio.android.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns a NavigationUtil's package-private mContext, mResources and mHandler fields from three
 * providers. This is the kind of MembersInjector that NavigationUtil_Factory applies to each
 * NavigationUtil it builds, so the fields are set before that instance is handed out.
 */
public final class NavigationUtil_MembersInjector implements MembersInjector<NavigationUtil> {
  private final Provider<Context> mContextProvider;
  private final Provider<Resources> mResourcesProvider;
  private final Provider<Handler> mHandlerProvider;

  public NavigationUtil_MembersInjector(Provider<Context> mContextProvider, Provider<Resources> mResourcesProvider, Provider<Handler> mHandlerProvider) {  
    // These asserts reject null providers only when Java assertions are enabled. Otherwise a null
    // is stored and fails later, inside injectMembers.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mResourcesProvider != null;
    this.mResourcesProvider = mResourcesProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
  }

  public static MembersInjector<NavigationUtil> create(Provider<Context> mContextProvider, Provider<Resources> mResourcesProvider, Provider<Handler> mHandlerProvider) {  
      return new NavigationUtil_MembersInjector(mContextProvider, mResourcesProvider, mHandlerProvider);
  }

  @Override
  public void injectMembers(NavigationUtil instance) {  
    // A null instance fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, in the order context, resources, handler.
    instance.mContext = mContextProvider.get();
    instance.mResources = mResourcesProvider.get();
    instance.mHandler = mHandlerProvider.get();
  }
}
