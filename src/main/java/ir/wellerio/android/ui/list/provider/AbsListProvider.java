package ir.wellerio.android.ui.list.provider;

import ir.wellerio.android.ui.fragment.recycler.BaseRecyclerFragment;
import ir.wellerio.android.ui.list.adapter.RecyclerListAdapter;

import rx.subscriptions.CompositeSubscription;

/**
 * Loads a list's rows and hands them to its fragment through {@link BaseRecyclerFragment.OnInsertData}.
 */
public abstract class AbsListProvider {

    protected final RecyclerListAdapter mAdapter;
    protected final BaseRecyclerFragment.OnInsertData mOnInsertData;
    protected final CompositeSubscription mSubscription = new CompositeSubscription();

    public AbsListProvider(RecyclerListAdapter adapter, BaseRecyclerFragment.OnInsertData onInsertData) {
        mAdapter = adapter;
        mOnInsertData = onInsertData;
    }

    public abstract void provideData(long offset, int limit);

    /**
     * Drops the loads still running, so none reaches a list that is gone.
     */
    public void release() {
        mSubscription.clear();
    }
}
