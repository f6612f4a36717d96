package ir.wellerio.android.ui.list.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ir.wellerio.android.ui.list.data.BaseRecyclerData;

/**
 * A row that shows one item of data; it keeps the item it shows last.
 */
public abstract class BaseViewHolder<T extends BaseRecyclerData> extends RecyclerView.ViewHolder {

    private T mData;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBindView(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }
}
