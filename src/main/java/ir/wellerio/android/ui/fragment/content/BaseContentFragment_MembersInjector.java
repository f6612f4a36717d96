/*
 * Dagger members injector for `BaseContentFragment`: it copies a `NavigationUtil` from the
 * provider into the fragment's `mNavigationUtil` field. Use `create`, then call `injectMembers`
 * per instance. The static `injectMNavigationUtil` performs the same single assignment directly.
 */
package ir.wellerio.android.ui.fragment.content;

import dagger.MembersInjector;

import ir.wellerio.android.core.util.NavigationUtil;

import javax.inject.Provider;

public final class BaseContentFragment_MembersInjector implements MembersInjector<BaseContentFragment> {
  private final Provider<NavigationUtil> mNavigationUtilProvider;

  public BaseContentFragment_MembersInjector(Provider<NavigationUtil> mNavigationUtilProvider) {
    assert mNavigationUtilProvider != null;
    this.mNavigationUtilProvider = mNavigationUtilProvider;
  }

  public static MembersInjector<BaseContentFragment> create(Provider<NavigationUtil> mNavigationUtilProvider) {
      return new BaseContentFragment_MembersInjector(mNavigationUtilProvider);
  }

  @Override
  public void injectMembers(BaseContentFragment instance) {
    // Rejects null with a `NullPointerException` before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigationUtil = mNavigationUtilProvider.get();
  }

  public static void injectMNavigationUtil(
      BaseContentFragment instance,
      Provider<NavigationUtil> mNavigationUtilProvider) {
    // No null check here, so a null instance throws on the field write.
    instance.mNavigationUtil = mNavigationUtilProvider.get();
  }
}
