package ir.wellerio.android.ui.fragment.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;

import ir.wellerio.android.ui.fragment.BaseFragment;

/**
 * A dialog that answers with its result event: the event is kept in the arguments and, once
 * filled, goes to the fragment whose tag is its source tag.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment implements IDialogFragment {

    private static final String BUNDLE_KEY_RESULT_EVENT = "BUNDLE_KEY_RESULT_EVENT";

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getName());
    }

    public void setOnDialogResultEvent(BaseOnDialogResultEvent event) {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putParcelable(BUNDLE_KEY_RESULT_EVENT, event);
    }

    public BaseOnDialogResultEvent getOnDialogResultEvent() {
        return getArguments().getParcelable(BUNDLE_KEY_RESULT_EVENT);
    }

    protected void sendEvent() {
        BaseFragment.sendEvent(getFragmentManager(), getOnDialogResultEvent());
    }
}
