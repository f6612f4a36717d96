/*
 * Displays a non-interactive loading dialog whose title comes from the arguments and whose
 * progress bar starts at zero. The fragment has no factory method, so the caller has to put the
 * title bundle in place before the view is created.
 */
package ir.wellerio.android.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.wellerio.android.R;

public class LoadingProgressDialogFragment extends BaseDialogFragment {

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.title)
    TextView mTitleTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.dialog_loading_progress, container, false);
        ButterKnife.bind(this, rootView);

        // If no arguments were set, `getArguments()` returns null and this call throws. An empty
        // title leaves the layout's own text unchanged rather than hiding the view.
        String title = getArguments().getString("BUNDLE_KEY_TITLE");
        if (!TextUtils.isEmpty(title)) {
            mTitleTextView.setText(title);
        }
        // Starts at zero; no code here advances the bar.
        mProgressBar.setProgress(0);
        return rootView;
    }
}
