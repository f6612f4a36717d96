/*
 * A row of up to three dialog buttons, laid out toward the end edge. Callers set the texts through
 * the chainable setters, which only store them, then call arrange to apply them. A click on any
 * button goes to the listener set last, whose three methods match the three buttons.
 */
package ir.wellerio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ir.wellerio.android.R;

/**
 * The buttons of a dialog: commit, neutral and cancel. Each shows the text it was given; one with
 * no text is hidden once {@link #arrange()} runs.
 */
public class DialogControlLayout extends LinearLayout {

    Button mCommitButton;
    Button mNeutralButton;
    Button mCancelButton;

    private String mCommitText;
    private String mNeutralText;
    private String mCancelText;

    public DialogControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.END);
        inflate(context, R.layout.view_dialog_control, this);
        // Binding after inflating lets the button fields find the views of the inflated layout;
        // before this call they are null.
        ButterKnife.bind(this);
    }

    public DialogControlLayout setCommitText(String commitText) {
        mCommitText = commitText;
        return this;
    }

    public DialogControlLayout setNeutralText(String neutralText) {
        mNeutralText = neutralText;
        return this;
    }

    public DialogControlLayout setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public void arrange() {
        arrange(mCommitButton, mCommitText);
        arrange(mNeutralButton, mNeutralText);
        arrange(mCancelButton, mCancelText);
    }

    /**
     * Only null hides a button, and as GONE it takes no space; an empty string still shows an
     * empty button.
     */
    private static void arrange(Button button, String text) {
        button.setText(text);
        button.setVisibility(text == null ? GONE : VISIBLE);
    }

    /**
     * Call this after construction. A null listener is accepted here but throws on the first
     * click.
     */
    public void setOnControlListener(final OnControlListener listener) {
        mCommitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommit();
            }
        });
        mNeutralButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNeutral();
            }
        });
        mCancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
    }

    public interface OnControlListener {
        void onCommit();

        void onNeutral();

        void onCancel();
    }
}
