/*
 * Shows a simple alert dialog with an optional title and description and up to three buttons, then
 * reports which button was pressed. `instantiate` stores the texts in the argument bundle and
 * attaches a result event. `onCreateView` reads them back and wires the control layout's
 * callbacks. A button press goes through `sendResult`, which stamps a code onto the shared event,
 * sends it and closes the dialog. The nested event class adds no fields of its own; it only
 * supplies the Parcelable plumbing for its type.
 */
package ir.wellerio.android.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.wellerio.android.R;
import ir.wellerio.android.ui.view.DialogControlLayout;

public class AlertDialogFragment extends BaseDialogFragment {

    @BindView(R.id.controller)
    DialogControlLayout mController;
    @BindView(R.id.description)
    TextView mDescriptionView;
    @BindView(R.id.title)
    TextView mTitleView;

    /**
     * The bundle keys written here must match the ones read in `onCreateView`. The event is held
     * by the base class rather than the bundle, so it is set separately.
     */
    public static AlertDialogFragment instantiate(String title, String description, String commitText, String neutralText,
                                                  String cancelText, OnAlertDialogResultEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", title);
        bundle.putString("BUNDLE_KEY_DESCRIPTION", description);
        bundle.putString("BUNDLE_KEY_COMMIT", commitText);
        bundle.putString("BUNDLE_KEY_NEUTRAL", neutralText);
        bundle.putString("BUNDLE_KEY_CANCEL", cancelText);
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.setArguments(bundle);
        alertDialogFragment.setOnDialogResultEvent(event);
        return alertDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_alert, container, false);
        ButterKnife.bind(this, view);

        // `getArguments()` is non-null only when the fragment was created through `instantiate` or
        // was given arguments some other way.
        String title = getArguments().getString("BUNDLE_KEY_TITLE");

        String description = getArguments().getString("BUNDLE_KEY_DESCRIPTION");

        String commitText = getArguments().getString("BUNDLE_KEY_COMMIT");
        String neutralText = getArguments().getString("BUNDLE_KEY_NEUTRAL");
        String cancelText = getArguments().getString("BUNDLE_KEY_CANCEL");

        // `TextUtils.isEmpty` treats null and "" the same, so a missing title removes the view
        // from the layout (GONE) instead of leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        } else {
            mTitleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(description)) {
            mDescriptionView.setText(description);
        } else {
            mDescriptionView.setVisibility(View.GONE);
        }

        // `arrange()` is called last so it sees all three button texts set before it.
        mController.setCommitText(commitText).setNeutralText(neutralText).setCancelText(cancelText).arrange();
        // Results: 0 = commit, 1 = neutral, 2 = cancel
        mController.setOnControlListener(new DialogControlLayout.OnControlListener() {
            @Override
            public void onCommit() {
                sendResult(0);
            }

            @Override
            public void onNeutral() {
                sendResult(1);
            }

            @Override
            public void onCancel() {
                sendResult(2);
            }
        });
        return view;
    }


    /**
     * The stored event must be an `OnAlertDialogResultEvent`, otherwise the cast throws. The
     * result is written before `sendEvent()` so receivers read the new code, and `dismiss()` then
     * closes the dialog.
     */
    private void sendResult(int result) {
        final OnAlertDialogResultEvent event = (OnAlertDialogResultEvent) getOnDialogResultEvent();
        event.setDialogResult(result);
        sendEvent();
        dismiss();
    }

    /**
     * Back-press or outside-touch cancellation only runs the base behaviour. No result code is set
     * here, so the event keeps the base default of -1 unless the base class changes it.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public static class OnAlertDialogResultEvent extends IDialogFragment.BaseOnDialogResultEvent {

        /**
         * Android needs this static CREATOR to rebuild the event from a Parcel, for example after
         * process recreation.
         */
        public static final Parcelable.Creator<OnAlertDialogResultEvent> CREATOR = new Parcelable.Creator<OnAlertDialogResultEvent>() {
            @Override
            public OnAlertDialogResultEvent createFromParcel(Parcel source) {
                return new OnAlertDialogResultEvent(source);
            }

            @Override
            public OnAlertDialogResultEvent[] newArray(int size) {
                return new OnAlertDialogResultEvent[size];
            }
        };

        public OnAlertDialogResultEvent(String sourceTag) {
            super(sourceTag);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        protected OnAlertDialogResultEvent(Parcel in) {
            super(in);
        }
    }
}
