package ir.wellerio.android.ui.fragment.recycler;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.wellerio.android.R;
import ir.wellerio.android.ui.list.adapter.RecyclerListAdapter;
import ir.wellerio.android.ui.list.data.DataObserver;
import ir.wellerio.android.ui.list.holder.BaseViewHolder;
import ir.wellerio.android.ui.list.provider.AbsListProvider;
import ir.wellerio.android.ui.view.TryAgainView;

import rx.functions.Action1;

/**
 * A list filled by its provider. While the first load runs it shows progress; a failed load shows
 * the message with a retry button; swiping down loads again.
 */
public abstract class BaseRecyclerFragment<P extends AbsListProvider> extends Fragment {

    private static final int PAGE_SIZE = 100;

    RecyclerView mRecyclerView;
    TryAgainView mTryAgainView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private Unbinder mUnbinder;
    private RecyclerListAdapter mAdapter;
    private P mProvider;
    private Action1<? super BaseViewHolder> mViewHolderObserver;

    protected abstract P onCreateProvider(RecyclerListAdapter adapter, OnInsertData onInsertData);

    /**
     * A holder for a row of the given view type, which is also its layout, inflated as itemView.
     */
    protected abstract BaseViewHolder onCreateViewHolder(View itemView, int viewType);

    /**
     * Each row holder made from now on goes through the observer.
     */
    public void setViewHolderObserver(Action1<? super BaseViewHolder> observer) {
        mViewHolderObserver = observer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mAdapter = new RecyclerListAdapter() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                BaseViewHolder holder = BaseRecyclerFragment.this.onCreateViewHolder(itemView, viewType);
                if (mViewHolderObserver != null) {
                    mViewHolderObserver.call(holder);
                }
                return holder;
            }
        };
        mProvider = onCreateProvider(mAdapter, new OnInsertData() {
            @Override
            public void onDataInserted(boolean hasEnded, DataObserver observer) {
                mSwipeRefreshLayout.setRefreshing(false);
                mTryAgainView.hide();
                mAdapter.insert(observer);
                if (!hasEnded) {
                    mProvider.provideData(mAdapter.getItemCount(), PAGE_SIZE);
                }
            }

            @Override
            public void onError(String message) {
                mSwipeRefreshLayout.setRefreshing(false);
                mTryAgainView.showMessage(message);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mTryAgainView.setOnTryAgainListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTryAgainView.showProgress();
                refresh();
            }
        });
        mTryAgainView.showProgress();
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        mProvider.release();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Loads the list again from its start; the rows that stay are kept.
     */
    public void refresh() {
        mProvider.provideData(0, PAGE_SIZE);
    }

    public interface OnInsertData {
        /**
         * @param hasEnded Whether the provider has given all it has; if not, the next page is
         *                 asked for.
         * @param observer Builds the new rows from the old.
         */
        void onDataInserted(boolean hasEnded, DataObserver observer);

        void onError(String message);
    }
}
