package ir.wellerio.android.ui.fragment.content;

import android.os.Bundle;
import android.view.View;

import ir.wellerio.android.core.util.NavigationUtil;
import ir.wellerio.android.ui.fragment.BaseFragment;

/**
 * A screen of the content stack. The activity asks the top one for its toolbar title, its back
 * behaviour and the two actions of the floating button.
 */
public abstract class BaseContentFragment extends BaseFragment {

    NavigationUtil mNavigationUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public String getHeaderTitle() {
        return setHeaderTitle();
    }

    /**
     * The toolbar title while this screen is on top.
     */
    protected abstract String setHeaderTitle();

    public BackState onBackPressed() {
        return BackState.BACK_FRAGMENT;
    }

    public boolean scrollToolbar() {
        return false;
    }

    public boolean hasHomeAsUp() {
        return false;
    }

    /**
     * Null when this screen has no first action.
     */
    public FloatingActionButtonObserver getFirstFloatingActionButtonObserver() {
        return null;
    }

    public FloatingActionButtonObserver getSecondFloatingActionButtonObserver() {
        return null;
    }

    /**
     * The first action's icon, -1 when there is none.
     */
    public int getFirstDrawable() {
        return -1;
    }

    public int getSecondDrawable() {
        return -1;
    }

    public String getFirstLabel() {
        return null;
    }

    public String getSecondLabel() {
        return null;
    }

    public enum BackState {
        CLOSE_APP, BACK_FRAGMENT, DO_NOTHING
    }

    public interface FloatingActionButtonObserver {
        void onNext(View floatingActionButton);
    }
}
