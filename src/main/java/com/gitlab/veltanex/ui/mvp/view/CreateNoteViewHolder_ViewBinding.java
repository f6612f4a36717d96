/*
 * Implements ButterKnife's Unbinder for CreateNoteViewHolder. The constructor looks up each view
 * in source by resource id and writes it into the holder's package-private fields. unbind nulls
 * those fields and drops the target, so the holder cannot keep the views alive after unbinding.
 */
package com.gitlab.veltanex.ui.mvp.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gitlab.veltanex.R;

public class CreateNoteViewHolder_ViewBinding<T extends CreateNoteViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CreateNoteViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mNoteTitle = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'mNoteTitle'", EditText.class);
    target.mNoteDescription = Utils.findRequiredViewAsType(source, R.id.note_description, "field 'mNoteDescription'", EditText.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'mErrorView'", TextView.class);
    target.mNotifyView = Utils.findRequiredViewAsType(source, R.id.notify, "field 'mNotifyView'", TextView.class);
    // The style buttons are only used as plain Views for click listeners, so an untyped lookup is
    // enough.
    target.mBoldView = Utils.findRequiredView(source, R.id.bold_text_option, "field 'mBoldView'");
    target.mItalicizeView = Utils.findRequiredView(source, R.id.italicize_text_option, "field 'mItalicizeView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNoteTitle = null;
    target.mNoteDescription = null;
    target.mErrorView = null;
    target.mNotifyView = null;
    target.mBoldView = null;
    target.mItalicizeView = null;

    this.target = null;
  }
}
