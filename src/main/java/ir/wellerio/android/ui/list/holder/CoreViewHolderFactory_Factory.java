/*
 * Supplies CoreViewHolderFactory to Dagger: create returns one shared provider, while each get
 * call builds a new factory.
 */
package ir.wellerio.android.ui.list.holder;

import dagger.internal.Factory;

public final class CoreViewHolderFactory_Factory implements Factory<CoreViewHolderFactory> {
  private static final CoreViewHolderFactory_Factory INSTANCE = new CoreViewHolderFactory_Factory();

  @Override
  public CoreViewHolderFactory get() {
    return new CoreViewHolderFactory();
  }

  public static Factory<CoreViewHolderFactory> create() {
    return INSTANCE;
  }
}
