/*
 * Connects the four @BindView fields of CreateDirectoryDialogFragment to views inside an inflated
 * layout and disconnects them again. The constructor looks up each id in the source view and casts
 * the result. unbind nulls the fields and the stored target so that the fragment no longer holds
 * views.
 */
package com.gitlab.veltanex.ui.fragment.dialog;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gitlab.veltanex.R;

import ir.wellerio.android.ui.view.DialogControlLayout;

public class CreateDirectoryDialogFragment_ViewBinding<T extends CreateDirectoryDialogFragment> implements Unbinder {
  protected T target;

  public CreateDirectoryDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view has a different
    // type, rather than leaving a null field.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mDirectoryLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_directory, "field 'mDirectoryLayout'", TextInputLayout.class);
    target.mDirectoryEditText = Utils.findRequiredViewAsType(source, R.id.input_directory, "field 'mDirectoryEditText'", EditText.class);
    target.mController = Utils.findRequiredViewAsType(source, R.id.controller, "field 'mController'", DialogControlLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and does nothing.
    if (target == null) {
      return;
    }
    target.mTitleTextView = null;
    target.mDirectoryLayout = null;
    target.mDirectoryEditText = null;
    target.mController = null;
    this.target = null;
  }

}
