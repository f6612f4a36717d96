/*
 * Fills a retry view's progress bar, retry layout, message text, retry button and extra container
 * from a source view, and releases them on unbind. Binding happens entirely in the constructor;
 * unbind is the only way to drop these references, and it works once.
 */
package ir.wellerio.android.ui.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.wellerio.android.R;

public class TryAgainView_ViewBinding<T extends TryAgainView> implements Unbinder {
  protected T target;

  public TryAgainView_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order; a missing or mistyped view stops binding at that line, leaving
    // the later fields unset.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mOnTryAgainLayout = Utils.findRequiredViewAsType(source, R.id.try_again_layout, "field 'mOnTryAgainLayout'", RelativeLayout.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.try_again_message, "field 'mMessageTextView'", TextView.class);
    target.mTryButton = Utils.findRequiredViewAsType(source, R.id.try_again_button, "field 'mTryButton'", ImageView.class);
    target.mExtraLayout = Utils.findRequiredViewAsType(source, R.id.extra_layout, "field 'mExtraLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBar = null;
    target.mOnTryAgainLayout = null;
    target.mMessageTextView = null;
    target.mTryButton = null;
    target.mExtraLayout = null;

    // Clearing target makes any further unbind call throw.
    this.target = null;
  }
}
