/*
 * Butterknife view binding for `AlertDialogFragment`: the constructor looks up the title,
 * description and controller views in the inflated layout and assigns them to the fragment.
 * `unbind` clears those fields and the target so the fragment stops holding views.
 */
package ir.wellerio.android.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.wellerio.android.R;
import ir.wellerio.android.ui.view.DialogControlLayout;

public class AlertDialogFragment_ViewBinding<T extends AlertDialogFragment> implements Unbinder {
  protected T target;

  public AlertDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescriptionView'", TextView.class);
    target.mController = Utils.findRequiredViewAsType(source, R.id.controller, "field 'mController'", DialogControlLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second `unbind` call throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mDescriptionView = null;
    target.mController = null;

    this.target = null;
  }
}
