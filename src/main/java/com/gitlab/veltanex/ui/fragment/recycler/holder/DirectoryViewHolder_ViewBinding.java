/*
 * Links a DirectoryViewHolder's three view fields to views inside its row layout and clears them
 * again. The constructor does all the lookups, and unbind undoes them exactly once.
 */
package com.gitlab.veltanex.ui.fragment.recycler.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gitlab.veltanex.R;

public class DirectoryViewHolder_ViewBinding<T extends DirectoryViewHolder> implements Unbinder {
    protected T target;

    public DirectoryViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type, naming the field in the message.
        target.mDirectoryView = Utils.findRequiredViewAsType(source, R.id.directory, "field 'mDirectoryView'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mDatetimeView = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'mDatetimeView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDirectoryView = null;
        target.mTitleView = null;
        target.mDatetimeView = null;

        this.target = null;
    }
}
