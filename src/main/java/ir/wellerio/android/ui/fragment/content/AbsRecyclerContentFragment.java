/*
 * Puts a list screen together. Its view holds a container into which a child list fragment of the
 * subclass's chosen class is added under a fixed tag, with a copy of this screen's arguments. Each
 * time a list fragment attaches as a child, it gets the subclass's holder observer, so every row
 * holder it makes passes through that observer.
 */
package ir.wellerio.android.ui.fragment.content;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.wellerio.android.R;
import ir.wellerio.android.core.util.NavigationUtil;
import ir.wellerio.android.ui.fragment.recycler.BaseRecyclerFragment;
import ir.wellerio.android.ui.list.holder.BaseViewHolder;
import ir.wellerio.android.ui.list.provider.AbsListProvider;

import rx.functions.Action1;

/**
 * A screen that shows a list: it hosts a recycler fragment of the given class, which gets this
 * screen's arguments, and hands each row holder it makes to {@link #getRecyclerObserver()}.
 */
public abstract class AbsRecyclerContentFragment<P extends AbsListProvider, RF extends BaseRecyclerFragment<P>>
        extends BaseContentFragment {

    private static final String RECYCLER_FRAGMENT_TAG = "RECYCLER_FRAGMENT";

    NavigationUtil mNavigationUtil;

    public abstract Class<RF> onRecyclerFragmentClass();

    protected abstract <T extends BaseViewHolder> Action1<T> getRecyclerObserver();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_content, container, false);
        avoidPassingClicksToParent(view);
        // A child restored by the fragment manager is found by its tag here, so a recreated view
        // does not add a second list.
        if (getRecyclerFragment() == null) {
            Fragment fragment = Fragment.instantiate(getContext(), onRecyclerFragmentClass().getName(),
                    new Bundle(getArguments()));
            getChildFragmentManager().beginTransaction()
                    .add(R.id.recycler_container, fragment, RECYCLER_FRAGMENT_TAG).commit();
        }
        return view;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof BaseRecyclerFragment) {
            ((BaseRecyclerFragment<?>) childFragment).setViewHolderObserver(this.<BaseViewHolder>getRecyclerObserver());
        }
    }

    @SuppressWarnings("unchecked")
    public RF getRecyclerFragment() {
        // Returns null until the add transaction has run, since commit only schedules it.
        return (RF) getChildFragmentManager().findFragmentByTag(RECYCLER_FRAGMENT_TAG);
    }
}
