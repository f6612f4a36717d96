/*
 * Links a NoteViewHolder's four view fields to views in its row layout and clears them again. The
 * constructor looks each one up by id, and unbind undoes all four once.
 */
package com.gitlab.veltanex.ui.fragment.recycler.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gitlab.veltanex.R;

public class NoteViewHolder_ViewBinding<T extends NoteViewHolder> implements Unbinder {
    protected T target;

    public NoteViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mNoteView = Utils.findRequiredViewAsType(source, R.id.note, "field 'mNoteView'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        // A missing id or a view of another type makes this lookup throw, with the field name in
        // the message.
        target.mSummaryView = Utils.findRequiredViewAsType(source, R.id.summery, "field 'mSummaryView'", TextView.class);
        target.mDatetimeView = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'mDatetimeView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All four fields are nulled, so the holder keeps no view references after unbind.
        target.mNoteView = null;
        target.mTitleView = null;
        target.mSummaryView = null;
        target.mDatetimeView = null;

        // Clearing target is what makes a second unbind call throw IllegalStateException.
        this.target = null;
    }
}
