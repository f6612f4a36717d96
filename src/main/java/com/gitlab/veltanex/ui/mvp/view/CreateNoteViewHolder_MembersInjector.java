/*
 * Implements Dagger's MembersInjector for CreateNoteViewHolder by assigning its package-private
 * mFormatUtil field from a FormatUtil provider.
 */
package com.gitlab.veltanex.ui.mvp.view;

import dagger.MembersInjector;

import ir.wellerio.android.core.util.FormatUtil;

import javax.inject.Provider;

public final class CreateNoteViewHolder_MembersInjector implements MembersInjector<CreateNoteViewHolder> {
  private final Provider<FormatUtil> mFormatUtilProvider;

  public CreateNoteViewHolder_MembersInjector(Provider<FormatUtil> mFormatUtilProvider) {  
    assert mFormatUtilProvider != null;
    this.mFormatUtilProvider = mFormatUtilProvider;
  }

  public static MembersInjector<CreateNoteViewHolder> create(Provider<FormatUtil> mFormatUtilProvider) {  
      return new CreateNoteViewHolder_MembersInjector(mFormatUtilProvider);
  }

  @Override
  public void injectMembers(CreateNoteViewHolder instance) {  
    // A null instance fails before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider once per injection; whether that returns a new FormatUtil depends on the
    // provider.
    instance.mFormatUtil = mFormatUtilProvider.get();
  }
}
