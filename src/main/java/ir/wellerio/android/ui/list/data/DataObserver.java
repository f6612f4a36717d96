package ir.wellerio.android.ui.list.data;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.exceptions.Exceptions;

/**
 * Builds a list's new rows. When it replaces the old rows, the adapter feeds it those rows in
 * order to onNext, then calls onCompleted; otherwise the old rows stay and only onCompleted runs.
 * What {@link #deque} holds then is what the list shows.
 */
public abstract class DataObserver implements Observer<BaseRecyclerData> {

    /**
     * The new rows, in order.
     */
    protected final List<BaseRecyclerData> deque = new ArrayList<>();
    /**
     * How many of the provider's new rows are in {@link #deque} so far.
     */
    protected int index;

    private final boolean mReplace;

    public DataObserver(boolean replace) {
        mReplace = replace;
    }

    public boolean isReplacing() {
        return mReplace;
    }

    public List<BaseRecyclerData> getDeque() {
        return deque;
    }

    /**
     * Where an old row being fed stands in the list as the adapter shows it at that moment: the
     * old rows kept so far are before it, and those dropped are gone.
     */
    protected int indexInPreviousList(BaseRecyclerData previousData) {
        return deque.size();
    }

    @Override
    public void onError(Throwable e) {
        throw Exceptions.propagate(e);
    }
}
