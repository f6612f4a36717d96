/*
 * Fills a loading dialog's progress bar and title fields from the given view, and sets them back
 * to null on unbind.
 */
package ir.wellerio.android.ui.fragment.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.wellerio.android.R;

public class LoadingProgressDialogFragment_ViewBinding<T extends LoadingProgressDialogFragment> implements Unbinder {
  protected T target;

  public LoadingProgressDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The call throws when no view with that id exists or it has another type; the quoted field
    // name goes into that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBar = null;
    target.mTitleTextView = null;

    this.target = null;
  }
}
