/*
 * Shows the result-sending dialog of its base class as a bottom sheet, built with the fragment's
 * own theme.
 */
package ir.wellerio.android.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;

/**
 * A {@link BaseDialogFragment} shown as a bottom sheet.
 */
public abstract class BaseBottomDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }
}
