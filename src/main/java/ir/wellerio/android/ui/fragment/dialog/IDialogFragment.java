/*
 * Holds the shared result event for dialog fragments: an integer result code plus a free-form
 * Bundle, both Parcelable alongside the base event's fields. Subclasses add their own fields after
 * these.
 */
package ir.wellerio.android.ui.fragment.dialog;

import android.os.Bundle;
import android.os.Parcel;

import ir.wellerio.android.ui.fragment.BaseFragment;

public interface IDialogFragment {

    static abstract class BaseOnDialogResultEvent extends BaseFragment.AbsEvent {

        /**
         * Stays -1 until a dialog sets a result, so -1 means no result has been recorded.
         */
        private int mDialogResult = -1;
        private final Bundle mBundle;

        protected BaseOnDialogResultEvent(Parcel in) {
            super(in);
            // The read order (super fields, then the int, then the bundle) must mirror
            // `writeToParcel`, or the values will be read out of place.
            mDialogResult = in.readInt();
            // The bundle is read with this class's loader so that Parcelables stored inside it can
            // be resolved.
            mBundle = in.readBundle(getClass().getClassLoader());
        }

        public BaseOnDialogResultEvent(String sourceTag) {
            super(sourceTag);
            mBundle = new Bundle();
        }

        public int getDialogResult() {
            return mDialogResult;
        }

        public void setDialogResult(int dialogResult) {
            mDialogResult = dialogResult;
        }

        public Bundle getBundle() {
            return mBundle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(mDialogResult);
            dest.writeBundle(mBundle);
        }
    }

}
