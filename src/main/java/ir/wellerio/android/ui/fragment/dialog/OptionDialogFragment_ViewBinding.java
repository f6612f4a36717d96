/*
 * Butterknife view binding for `OptionDialogFragment`: it looks up the option list container and
 * the title view in the layout and assigns them to the fragment. `unbind` nulls them and the
 * target so views are not held after destruction.
 */
package ir.wellerio.android.ui.fragment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.wellerio.android.R;

public class OptionDialogFragment_ViewBinding<T extends OptionDialogFragment> implements Unbinder {
  protected T target;

  public OptionDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong view type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ViewGroup.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated `unbind` throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mTitleView = null;

    this.target = null;
  }
}
