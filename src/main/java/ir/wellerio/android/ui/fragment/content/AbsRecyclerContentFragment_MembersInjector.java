/*
 * Dagger members injector for the generic recycler content fragment: it fills the
 * `mNavigationUtil` field from a `NavigationUtil` provider. `create` wraps a provider in a new
 * injector, and `injectMembers` is then called on each fragment instance. The static
 * `injectMNavigationUtil` sets the same field for one instance from any provider, without building
 * an injector.
 */
package ir.wellerio.android.ui.fragment.content;

import dagger.MembersInjector;

import ir.wellerio.android.core.util.NavigationUtil;
import ir.wellerio.android.ui.fragment.recycler.BaseRecyclerFragment;
import ir.wellerio.android.ui.list.provider.AbsListProvider;

import javax.inject.Provider;

public final class AbsRecyclerContentFragment_MembersInjector<P extends AbsListProvider, RF extends BaseRecyclerFragment<P>>
    implements MembersInjector<AbsRecyclerContentFragment<P, RF>> {
  private final Provider<NavigationUtil> mNavigationUtilProvider;

  /**
   * The `assert` only runs when JVM assertions are enabled, so a null provider can otherwise get
   * through here and fail later, at `get()`.
   */
  public AbsRecyclerContentFragment_MembersInjector(Provider<NavigationUtil> mNavigationUtilProvider) {
    assert mNavigationUtilProvider != null;
    this.mNavigationUtilProvider = mNavigationUtilProvider;
  }

  public static <P extends AbsListProvider, RF extends BaseRecyclerFragment<P>> MembersInjector<AbsRecyclerContentFragment<P, RF>> create(Provider<NavigationUtil> mNavigationUtilProvider) {
      return new AbsRecyclerContentFragment_MembersInjector<>(mNavigationUtilProvider);
  }

  @Override
  public void injectMembers(AbsRecyclerContentFragment<P, RF> instance) {
    // A null instance fails fast with a clear message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseContentFragment) instance).mNavigationUtil = mNavigationUtilProvider.get();
    instance.mNavigationUtil = mNavigationUtilProvider.get();
  }

  public static <
      P extends AbsListProvider,
      RF extends BaseRecyclerFragment<P>> void injectMNavigationUtil(
      AbsRecyclerContentFragment<P, RF> instance,
      Provider<NavigationUtil> mNavigationUtilProvider) {
    instance.mNavigationUtil = mNavigationUtilProvider.get();
  }
}
