/*
 * Dagger factory for DatabaseHelper: get() builds a new helper from the Context the provider
 * gives, then runs the members injector on that same instance and returns it. Every get() call
 * makes a fresh helper, and create() only forwards to the constructor.
 */
package com.gitlab.veltanex.database;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DatabaseHelper_Factory implements Factory<DatabaseHelper> {
  private final MembersInjector<DatabaseHelper> databaseHelperMembersInjector;

  private final Provider<Context> contextProvider;

  public DatabaseHelper_Factory(
      MembersInjector<DatabaseHelper> databaseHelperMembersInjector,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled.
    assert databaseHelperMembersInjector != null;
    this.databaseHelperMembersInjector = databaseHelperMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    return MembersInjectors.injectMembers(
        databaseHelperMembersInjector, new DatabaseHelper(contextProvider.get()));
  }

  public static Factory<DatabaseHelper> create(
      MembersInjector<DatabaseHelper> databaseHelperMembersInjector,
      Provider<Context> contextProvider) {
    return new DatabaseHelper_Factory(databaseHelperMembersInjector, contextProvider);
  }
}
