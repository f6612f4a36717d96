/*
 * Shows one directory's contents in a recycler list. The directory comes from the fragment
 * arguments into a DirectoryProvider, and an injected factory builds each row as a directory
 * holder or a note holder.
 */
package com.gitlab.veltanex.ui.fragment.recycler;

import android.os.Bundle;
import android.view.View;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.dagger.Injector;
import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.ui.fragment.recycler.holder.DirectoryViewHolder;
import com.gitlab.veltanex.ui.fragment.recycler.holder.NoteViewHolder;
import com.gitlab.veltanex.ui.fragment.recycler.holder.ViewHolderFactory;
import com.gitlab.veltanex.ui.fragment.recycler.provider.DirectoryProvider;

import ir.wellerio.android.ui.fragment.recycler.BaseRecyclerFragment;
import ir.wellerio.android.ui.list.adapter.RecyclerListAdapter;
import ir.wellerio.android.ui.list.holder.BaseViewHolder;

import javax.inject.Inject;

/**
 * Lists what the directory in its arguments holds: directory rows and note rows.
 */
public class DirectoryRecyclerFragment extends BaseRecyclerFragment<DirectoryProvider> {

    @Inject
    ViewHolderFactory mViewHolderFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateViewHolder, which dereferences the injected factory.
        Injector.mainComponent().inject(this);
    }

    @Override
    protected DirectoryProvider onCreateProvider(RecyclerListAdapter adapter, OnInsertData onInsertData) {
        // The arguments must carry the directory under this key; missing arguments throw, and a
        // missing entry passes null to the provider.
        DirectoryModel directory = getArguments().getParcelable("BUNDLE_KEY_DIRECTORY");
        return new DirectoryProvider(adapter, onInsertData, directory);
    }

    /**
     * Any view type other than the directory row layout gets a note holder.
     */
    @Override
    protected BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        // The view type is the row's layout.
        return mViewHolderFactory.create(viewType == R.layout.directory_layout
                ? DirectoryViewHolder.class : NoteViewHolder.class, itemView);
    }
}
