/*
 * Lists the children of one directory for a recycler adapter and merges each newly loaded list
 * into the items already shown. provideData asks NoteManager for the children, with this provider
 * as the observer. onNext turns each DirectoryModel into DirectoryData and each NoteModel into
 * NoteData, skips any other model, and hands a DataObserver to the insert callback. That observer
 * walks the existing items in order through its onNext, matching them one by one against the new
 * list through its shared index and deque. Its onCompleted then appends the new items that were
 * never matched.
 */
package com.gitlab.veltanex.ui.fragment.recycler.provider;

import com.gitlab.veltanex.dagger.Injector;
import com.gitlab.veltanex.database.model.AbsContentModel;
import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.database.model.NoteModel;
import com.gitlab.veltanex.manager.NoteManager;
import com.gitlab.veltanex.ui.fragment.recycler.data.DirectoryData;
import com.gitlab.veltanex.ui.fragment.recycler.data.NoteData;

import ir.wellerio.android.core.logger.L;
import ir.wellerio.android.core.model.BaseModel;
import ir.wellerio.android.ui.fragment.recycler.BaseRecyclerFragment;
import ir.wellerio.android.ui.list.adapter.RecyclerListAdapter;
import ir.wellerio.android.ui.list.data.BaseRecyclerData;
import ir.wellerio.android.ui.list.data.DataObserver;
import ir.wellerio.android.ui.list.provider.AbsListProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

/**
 * Provide data for a {@link DirectoryModel} children (contents).
 */
public class DirectoryProvider extends AbsListProvider implements Observer<List<AbsContentModel>> {

    /**
     * Null until the constructor's inject call, and provideData depends on it.
     */
    @Inject
    NoteManager mNoteManager;

    /**
     * The directory whose children are requested on every provideData call.
     */
    private DirectoryModel mDirectoryModel;

    /**
     * @param adapter        Adapter that uses this class to provide data.
     * @param onInsertData   Insert observer to insert data model in adapter.
     * @param directoryModel Directory to start listing this directory contents.
     */
    public DirectoryProvider(RecyclerListAdapter adapter, BaseRecyclerFragment.OnInsertData onInsertData, DirectoryModel directoryModel) {
        super(adapter, onInsertData);
        mDirectoryModel = directoryModel;

        // Runs last, so mNoteManager is null for the rest of the constructor.
        Injector.mainComponent().inject(this);
    }

    @Override
    public void provideData(long offset, int limit) {
        // offset and limit are ignored, so each call reloads the whole child list; the
        // subscription is kept in mSubscription with the provider's others.
        mSubscription.add(mNoteManager.listDirectoryChildren(mDirectoryModel, this));
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only the error's localized message reaches the insert callback; the Throwable itself
        // goes no further.
        mOnInsertData.onError(e.getLocalizedMessage());
    }

    @Override
    public void onNext(List<AbsContentModel> baseModels) {
        final List<BaseRecyclerData> recyclerData = new ArrayList<>();

        for (BaseModel<Long> baseModel : baseModels) {
            BaseRecyclerData recycleData;

            if (baseModel instanceof DirectoryModel)
                recycleData = new DirectoryData((DirectoryModel) baseModel);
            else if (baseModel instanceof NoteModel)
                recycleData = new NoteData((NoteModel) baseModel);
            else continue;

            recyclerData.add(recycleData);
        }

        mOnInsertData.onDataInserted(true, new DataObserver(true) {
            @Override
            public void onCompleted() {
                // Items matched during onNext are already in deque, so initIndex is where
                // unmatched new items start: shown [A] and new [A, D] give initIndex 1, D is
                // appended, and notifyItemRangeInserted(1, 1) fires.
                final int initIndex = deque.size();

                //Add the rest of the items to the adapter
                while (index < recyclerData.size()) {
                    deque.add(recyclerData.get(index));
                    index++;
                }

                //Notify adapter for the newly added items
                if (initIndex <= deque.size() - 1) {
                    mAdapter.notifyItemRangeInserted(initIndex, deque.size() - initIndex);
                }
            }

            @Override
            public void onNext(BaseRecyclerData baseRecyclerData) {
                // Once every new item is matched, the remaining existing items leave the list.
                if (index < recyclerData.size()) {
                    int indexInPreviousList = indexInPreviousList(baseRecyclerData);

                    BaseRecyclerData content = recyclerData.get(index);

                    // Matching uses equals and goes strictly in order: shown [B, A] with new [A,
                    // B] removes B, keeps A, and onCompleted appends B again, so a moved item is
                    // removed and reinserted.
                    if (content.equals(baseRecyclerData)) {
                        L.d(DirectoryProvider.class, "Adding " + content);

                        if (content instanceof DirectoryData) {
                            L.d(DirectoryProvider.class, "BaseData " + baseRecyclerData);
                            // Only a true result from updated refreshes the row at its previous
                            // position; an equal item reporting false keeps its row as is.
                            if (((DirectoryData) content).updated((DirectoryData) baseRecyclerData)) {
                                L.d(DirectoryProvider.class, "Directory notified: " + content);
                                // The updated is successful, notify data adapter
                                mAdapter.notifyItemChanged(indexInPreviousList);
                            }
                        } else if (content instanceof NoteData) {
                            if (((NoteData) content).updated((NoteData) baseRecyclerData)) {
                                L.d(DirectoryProvider.class, "Note notified: " + content);
                                // The updated is successful, notify data adapter
                                mAdapter.notifyItemChanged(indexInPreviousList);
                            }
                        }

                        // The matched item is kept and the cursor moves on to the next new item.
                        deque.add(content);
                        index++;
                    } else {
                        mAdapter.notifyItemRemoved(indexInPreviousList);
                    }
                } else {
                    mAdapter.notifyItemRemoved(indexInPreviousList(baseRecyclerData));
                }
            }
        });
    }
}
