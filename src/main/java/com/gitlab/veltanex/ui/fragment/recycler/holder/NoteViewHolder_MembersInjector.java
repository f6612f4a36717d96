/*
 * Fills the mFormatUtil field of a NoteViewHolder from a Provider of FormatUtil. create wraps the
 * constructor, and injectMembers must run before onBindView formats the created time.
 */
package com.gitlab.veltanex.ui.fragment.recycler.holder;

import dagger.MembersInjector;

import ir.wellerio.android.core.util.FormatUtil;

import javax.inject.Provider;

public final class NoteViewHolder_MembersInjector implements MembersInjector<NoteViewHolder> {
  private final Provider<FormatUtil> mFormatUtilProvider;

  public NoteViewHolder_MembersInjector(Provider<FormatUtil> mFormatUtilProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert mFormatUtilProvider != null;
    this.mFormatUtilProvider = mFormatUtilProvider;
  }

  public static MembersInjector<NoteViewHolder> create(Provider<FormatUtil> mFormatUtilProvider) {  
      return new NoteViewHolder_MembersInjector(mFormatUtilProvider);
  }

  @Override
  public void injectMembers(NoteViewHolder instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // A fresh get() runs on each call, so sharing of FormatUtil between holders is up to the
    // provider.
    instance.mFormatUtil = this.mFormatUtilProvider.get();
  }
}
