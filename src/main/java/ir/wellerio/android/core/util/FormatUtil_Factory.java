/*
 * A Dagger Factory whose get builds a new FormatUtil on each call, while create always returns the
 * one shared factory instance.
 */
package ir.wellerio.android.core.util;

import dagger.internal.Factory;

public final class FormatUtil_Factory implements Factory<FormatUtil> {
  private static final Factory<FormatUtil> INSTANCE = new FormatUtil_Factory();

  @Override
  public FormatUtil get() {  
    return new FormatUtil();
  }

  public static Factory<FormatUtil> create() {
    return INSTANCE;
  }
}
