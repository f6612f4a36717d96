/*
 * Looks up the dialog's commit, neutral and cancel buttons inside a given root view and stores
 * them on the layout. unbind sets them to null so the layout stops holding the views.
 */
package ir.wellerio.android.ui.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.wellerio.android.R;

public class DialogControlLayout_ViewBinding<T extends DialogControlLayout> implements Unbinder {
    protected T target;

    public DialogControlLayout_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view is not a
        // Button.
        target.mCommitButton = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mCommitButton'", Button.class);
        target.mNeutralButton = Utils.findRequiredViewAsType(source, R.id.neutral, "field 'mNeutralButton'", Button.class);
        target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancelButton'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCommitButton = null;
        target.mNeutralButton = null;
        target.mCancelButton = null;

        this.target = null;
    }
}
