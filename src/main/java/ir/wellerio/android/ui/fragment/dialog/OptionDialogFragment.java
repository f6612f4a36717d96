/*
 * Shows a dialog that lists selectable options and reports which one was tapped. The `Builder`
 * collects a title, the options (each a selection number and a label) and a required result event,
 * then packs the title and options into the arguments. `onCreateView` inflates one row per option
 * in list order. Tapping a row writes result 0 and the option's selection number onto the event,
 * sends it and dismisses the dialog. `Option` and the result event are Parcelable so both can live
 * in the arguments or travel with events.
 */
package ir.wellerio.android.ui.fragment.dialog;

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

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

public class OptionDialogFragment extends BaseDialogFragment {

    @BindView(R.id.list)
    ViewGroup mListView;
    @BindView(R.id.title)
    TextView mTitleView;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.dialog_option, container, false);
        ButterKnife.bind(this, rootView);

        String title = getArguments().getString("BUNDLE_KEY_TITLE");
        // These options were stored by `Builder.build`. A fragment created without that bundle
        // hits `Assert.fail` here, which throws, so the loop below never runs on null.
        List<Option> options = getArguments().getParcelableArrayList("BUNDLE_KEY_OPTIONS");
        if (options == null) {
            Assert.fail("Cannot be null");
        }

        // A null or empty title hides the title view entirely.
        if (TextUtils.isEmpty(title)) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setText(title);
        }

        // One row is inflated per option, in the order `Builder.add` was called. Inflating with
        // `attachToRoot` false keeps the parent's layout params available while `addView` below
        // does the attaching.
        for (Option o : options) {
            final View itemView = inflater.inflate(R.layout.dialog_option_item, mListView, false);
            ViewGroup itemListView = itemView.findViewById(R.id.list_item);
            TextView itemTextView = itemView.findViewById(R.id.item);

            itemTextView.setText(o.title);
            // The listener captures this loop's `o`, so each row reports its own selection.
            itemListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendResult(o.selection);
                }
            });

            // Rows are stretched to the list width and sized to their content height.
            mListView.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return rootView;
    }

    /**
     * The dialog result is always 0 here, and the choice itself goes in `selected`. For example,
     * after `add(7, "Delete")`, tapping that row sends result 0 with selected 7.
     */
    private void sendResult(int selected) {
        OnOptionDialogResultEvent event = (OnOptionDialogResultEvent) getOnDialogResultEvent();
        event.setDialogResult(0);
        event.setSelected(selected);
        sendEvent();
        dismiss();
    }

    /**
     * The constructor is private, so `newBuilder()` is the only entry point; its setters return
     * the builder for chaining.
     */
    public static class Builder {

        private final ArrayList<Option> options = new ArrayList<>();
        private OnOptionDialogResultEvent event;
        private String title;

        private Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Options keep insertion order. Duplicate selection numbers are accepted, and a tap on
         * either of them reports the same number.
         */
        public Builder add(int selection, String title) {
            options.add(new Option(selection, title));
            return this;
        }

        public Builder event(OnOptionDialogResultEvent event) {
            this.event = event;
            return this;
        }

        /**
         * Only the event is mandatory. A null title just leads to a hidden title view, and zero
         * options yields a dialog with an empty list.
         */
        public OptionDialogFragment build() {
            if (event == null) {
                Assert.fail("event must be available");
            }

            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_TITLE", title);
            bundle.putParcelableArrayList("BUNDLE_KEY_OPTIONS", options);

            OptionDialogFragment f = new OptionDialogFragment();
            f.setArguments(bundle);
            f.setOnDialogResultEvent(event);
            return f;
        }

    }

    /**
     * Holds one row: the integer reported back on tap and the label shown. Both fields are final
     * once constructed.
     */
    public static class Option implements Parcelable {

        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel source) {
                return new Option(source);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };
        private final int selection;
        private final String title;

        public Option(int selection, String title) {
            this.selection = selection;
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (int, then string) must match the read order in the Parcel
            // constructor.
            dest.writeInt(this.selection);
            dest.writeString(this.title);
        }

        protected Option(Parcel in) {
            this.selection = in.readInt();
            this.title = in.readString();
        }
    }

    public static class OnOptionDialogResultEvent extends IDialogFragment.BaseOnDialogResultEvent {

        public static final Parcelable.Creator<OnOptionDialogResultEvent> CREATOR = new Parcelable.Creator<OnOptionDialogResultEvent>() {
            @Override
            public OnOptionDialogResultEvent createFromParcel(Parcel source) {
                return new OnOptionDialogResultEvent(source);
            }

            @Override
            public OnOptionDialogResultEvent[] newArray(int size) {
                return new OnOptionDialogResultEvent[size];
            }
        };

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        /**
         * Stays -1 until a row is tapped, which lets receivers tell "no selection" apart from a
         * real option number.
         */
        private int selected = -1;

        /**
         * The base class fields are read first, then `selected`, mirroring `writeToParcel`.
         */
        protected OnOptionDialogResultEvent(Parcel in) {
            super(in);
            this.selected = in.readInt();
        }

        public OnOptionDialogResultEvent(String sourceTag) {
            super(sourceTag);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.selected);
        }
    }
}
