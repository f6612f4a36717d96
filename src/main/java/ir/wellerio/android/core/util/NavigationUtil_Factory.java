/*
 * Supplies NavigationUtil instances for Dagger. get builds a new one with the no-argument
 * constructor, then runs the held MembersInjector on it. As a result, its injected fields are
 * filled before the instance is returned, and each call produces a separate object.
 */
package ir.wellerio.android.core.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NavigationUtil_Factory implements Factory<NavigationUtil> {
  private final MembersInjector<NavigationUtil> navigationUtilMembersInjector;

  public NavigationUtil_Factory(MembersInjector<NavigationUtil> navigationUtilMembersInjector) {  
    // The null check applies only when Java assertions are enabled.
    assert navigationUtilMembersInjector != null;
    this.navigationUtilMembersInjector = navigationUtilMembersInjector;
  }

  @Override
  public NavigationUtil get() {  
    return MembersInjectors.injectMembers(navigationUtilMembersInjector, new NavigationUtil());
  }

  public static Factory<NavigationUtil> create(MembersInjector<NavigationUtil> navigationUtilMembersInjector) {  
      return new NavigationUtil_Factory(navigationUtilMembersInjector);
  }
}
