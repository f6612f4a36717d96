/*
 * Picks the holder class to build for a row view. Directory and note holders are made here, and
 * any other class goes to the injected CoreViewHolderFactory, which must be set before create is
 * called.
 */
package com.gitlab.veltanex.ui.fragment.recycler.holder;

import android.view.View;

import ir.wellerio.android.ui.list.holder.BaseViewHolder;
import ir.wellerio.android.ui.list.holder.BaseViewHolderFactory;
import ir.wellerio.android.ui.list.holder.CoreViewHolderFactory;

import javax.inject.Inject;

public class ViewHolderFactory implements BaseViewHolderFactory {

    @Inject
    CoreViewHolderFactory mFactory;

    ViewHolderFactory() {

    }


    @Override
    public BaseViewHolder create(Class<? extends BaseViewHolder> clazz, View itemView) {

        // isAssignableFrom is true when clazz is DirectoryViewHolder or one of its supertypes, so
        // passing BaseViewHolder.class returns a DirectoryViewHolder.
        if (clazz.isAssignableFrom(DirectoryViewHolder.class))
            return new DirectoryViewHolder(itemView);
        else if (clazz.isAssignableFrom(NoteViewHolder.class))
            return new NoteViewHolder(itemView);
        else
            return mFactory.create(clazz, itemView);
    }
}
