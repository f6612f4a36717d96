/*
 * Switches a cover view between a spinner and a message with a retry button. Each show method
 * makes the cover visible and sets which of its two parts shows. Hide only hides the cover and
 * leaves the parts as they were.
 */
package ir.wellerio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.wellerio.android.R;

/**
 * Covers a list while it loads (a progress bar) and when it failed to load (the message and a
 * retry button).
 */
public class TryAgainView extends FrameLayout {

    ProgressBar mProgressBar;
    RelativeLayout mOnTryAgainLayout;
    TextView mMessageTextView;
    ImageView mTryButton;
    FrameLayout mExtraLayout;

    public TryAgainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_try_again, this);
        ButterKnife.bind(this);
    }

    public void showProgress() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mOnTryAgainLayout.setVisibility(GONE);
    }

    /**
     * The progress bar goes away here, so a failed retry replaces the spinner with the new
     * message.
     */
    public void showMessage(String message) {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mMessageTextView.setText(message);
        mOnTryAgainLayout.setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setOnTryAgainListener(OnClickListener listener) {
        mTryButton.setOnClickListener(listener);
    }
}
