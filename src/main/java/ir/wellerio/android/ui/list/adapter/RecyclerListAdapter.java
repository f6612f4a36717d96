package ir.wellerio.android.ui.list.adapter;

import android.support.v7.widget.RecyclerView;

import ir.wellerio.android.ui.list.data.BaseRecyclerData;
import ir.wellerio.android.ui.list.data.DataObserver;
import ir.wellerio.android.ui.list.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of {@link BaseRecyclerData}, each with its own view type. Its rows change only
 * through {@link #insert(DataObserver)}, whose observer notifies it of each change.
 */
public abstract class RecyclerListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<BaseRecyclerData> mItems = new ArrayList<>();

    public void insert(DataObserver observer) {
        List<BaseRecyclerData> previous = mItems;
        mItems = observer.getDeque();
        if (observer.isReplacing()) {
            for (BaseRecyclerData data : previous) {
                observer.onNext(data);
            }
        } else {
            mItems.addAll(previous);
        }
        observer.onCompleted();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getViewType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBindView(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
