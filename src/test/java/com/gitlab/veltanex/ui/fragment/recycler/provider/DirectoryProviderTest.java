/*
 * Feeds DirectoryProvider successive lists of directory models and records the notifications the
 * RecyclerListAdapter sends. The provider's insert callback hands each new-data observer to the
 * adapter, and onError fails the test. A second list is merged with the first by id. A kept row
 * whose title changed is reported as changed, rows missing from the new list are removed, and
 * unmatched new rows are appended.
 */
package com.gitlab.veltanex.ui.fragment.recycler.provider;

import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gitlab.veltanex.database.model.AbsContentModel;
import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.ui.fragment.recycler.data.DirectoryData;

import ir.wellerio.android.ui.fragment.recycler.BaseRecyclerFragment;
import ir.wellerio.android.ui.list.adapter.RecyclerListAdapter;
import ir.wellerio.android.ui.list.data.DataObserver;
import ir.wellerio.android.ui.list.holder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * How a listing's new rows are merged into the rows it shows, and what the adapter is told.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryProviderTest {

    private final List<String> changes = new ArrayList<>();
    private final RecyclerListAdapter adapter = new RecyclerListAdapter() {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // No holder is ever inflated, because dataAt binds a holder it builds itself.
            throw new UnsupportedOperationException();
        }
    };
    private final DirectoryProvider provider = new DirectoryProvider(adapter, new BaseRecyclerFragment.OnInsertData() {
        @Override
        public void onDataInserted(boolean hasEnded, DataObserver observer) {
            adapter.insert(observer);
        }

        @Override
        public void onError(String message) {
            throw new AssertionError(message);
        }
    }, directory(1, "root"));

    {
        // Field initializers and this block run in textual order, so the observer is registered
        // after the provider is built. Each notification is logged as a string, with the count
        // only for inserts.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changes.add("changed " + positionStart);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                changes.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                changes.add("removed " + positionStart);
            }
        });
    }

    @Test
    public void keepsMatchedRowsDropsTheOthersAndAppendsTheNew() {
        provider.onNext(Arrays.<AbsContentModel>asList(directory(2, "a"), directory(3, "b"), directory(4, "c")));
        assertEquals(Arrays.asList("inserted 0+3"), changes);
        changes.clear();

        provider.onNext(Arrays.<AbsContentModel>asList(directory(2, "a"), directory(4, "c renamed"), directory(5, "d")));
        // b (id 3) leaves position 1, then c (id 4) moves up to 1 and reports its new title, and d
        // is appended at 2.
        assertEquals(Arrays.asList("removed 1", "changed 1", "inserted 2+1"), changes);
        assertEquals("a, c renamed, d", shown());
    }

    @Test
    public void dropsTheOldRowsLeftAfterTheNewOnesAreMatched() {
        provider.onNext(Arrays.<AbsContentModel>asList(directory(2, "a"), directory(3, "b"), directory(4, "c")));
        changes.clear();

        provider.onNext(Arrays.<AbsContentModel>asList(directory(2, "a")));
        // b is removed at 1, then c, now shifted to 1, is removed there too.
        assertEquals(Arrays.asList("removed 1", "removed 1"), changes);
        assertEquals("a", shown());
    }

    private String shown() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(((DirectoryData) dataAt(i)).getTitle());
        }
        return String.join(", ", titles);
    }

    /**
     * Binding the position into a throwaway holder is how the test reads the adapter's data for
     * that row.
     */
    private Object dataAt(int position) {
        BaseViewHolder<DirectoryData> holder = new BaseViewHolder<DirectoryData>(new View(RuntimeEnvironment.getApplication())) {
        };
        adapter.onBindViewHolder(holder, position);
        return holder.getData();
    }

    /**
     * A stored directory, as it comes back from the database.
     */
    private static DirectoryModel directory(long id, String title) {
        // The values are written in the order the CREATOR reads them, and the two trailing zeros
        // fill its remaining fields.
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(id);
        parcel.writeString(title);
        parcel.writeLong(0);
        parcel.writeByte((byte) 0);
        // Rewinds the parcel so createFromParcel starts reading at the id.
        parcel.setDataPosition(0);
        DirectoryModel model = DirectoryModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return model;
    }
}
