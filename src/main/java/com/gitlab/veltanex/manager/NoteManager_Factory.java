/*
 * Dagger factory for NoteManager: each get() makes a NoteManager with its implicit constructor and
 * runs the members injector to set its three DAO fields before returning it.
 */
package com.gitlab.veltanex.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoteManager_Factory implements Factory<NoteManager> {
  private final MembersInjector<NoteManager> noteManagerMembersInjector;

  public NoteManager_Factory(MembersInjector<NoteManager> noteManagerMembersInjector) {
    assert noteManagerMembersInjector != null;
    this.noteManagerMembersInjector = noteManagerMembersInjector;
  }

  @Override
  public NoteManager get() {
    // A new NoteManager comes out of every call.
    return MembersInjectors.injectMembers(
        noteManagerMembersInjector, new NoteManager());
  }

  public static Factory<NoteManager> create(
      MembersInjector<NoteManager> noteManagerMembersInjector) {
    return new NoteManager_Factory(noteManagerMembersInjector);
  }
}
