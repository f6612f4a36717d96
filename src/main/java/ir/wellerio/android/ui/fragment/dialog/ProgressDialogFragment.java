/*
 * Shows a simple progress dialog with an optional title. `newInstance` stores the title in the
 * arguments, and `onCreateView` inflates the layout and applies the title. Unlike its sibling
 * dialogs, it finds the view by id directly instead of through Butterknife.
 */
package ir.wellerio.android.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.wellerio.android.R;

public class ProgressDialogFragment extends BaseDialogFragment {

    /**
     * Use this factory so that `onCreateView` finds an argument bundle; a fragment built some
     * other way without arguments would throw when the title is read.
     */
    public static ProgressDialogFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", title);
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        progressDialogFragment.setArguments(bundle);
        return progressDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.dialog_progress, container, false);

        // A direct lookup that is done once per view creation, so no unbinding is needed.
        TextView titleTextView = rootView.findViewById(R.id.title);
        String title = getArguments().getString("BUNDLE_KEY_TITLE");

        // A null or empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        return rootView;
    }
}
