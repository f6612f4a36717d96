/*
 * Shows one note in a list row. The constructor injects the formatter, binds the views and tints
 * the icon. onBindView fills the title, an HTML-rendered summary and the created time from the
 * NoteData. clickStream emits the holder's current data each time the row is tapped.
 */
package com.gitlab.veltanex.ui.fragment.recycler.holder;

import android.graphics.PorterDuff;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.dagger.Injector;
import com.gitlab.veltanex.ui.fragment.recycler.data.NoteData;

import ir.wellerio.android.core.util.FormatUtil;
import ir.wellerio.android.ui.list.holder.BaseViewHolder;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class NoteViewHolder extends BaseViewHolder<NoteData> {

    @Inject
    FormatUtil mFormatUtil;

    @BindView(R.id.note)
    ImageView mNoteView;

    @BindView(R.id.title)
    TextView mTitleView;

    @BindView(R.id.summery)
    TextView mSummaryView;


    @BindView(R.id.datetime)
    TextView mDatetimeView;

    NoteViewHolder(View itemView) {
        super(itemView);
        Injector.mainComponent().inject(this);
        // Binding has to happen first, because the next line reads mNoteView.
        ButterKnife.bind(this, itemView);
        // mutate() keeps this tint from reaching other drawables loaded from the same resource.
        mNoteView.getDrawable().mutate().setColorFilter(itemView.getResources().getColor(R.color.note), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onBindView(final NoteData data) {
        super.onBindView(data);
        mTitleView.setText(data.getNoteModel().getTitle());
        // Html.fromHtml turns the note's HTML into styled text, so tags show as formatting rather
        // than raw markup.
        mSummaryView.setText(Html.fromHtml(data.getNoteModel().getHtml()));
        mDatetimeView.setText(mFormatUtil.formatDatetime(data.getNoteModel().getCreated(), itemView.getContext()));
    }


    public Observable<NoteData> clickStream() {
        // Each subscription replaces the row's single click listener, and the stream never
        // completes.
        return Observable.create(new Observable.OnSubscribe<NoteData>() {
            @Override
            public void call(final Subscriber<? super NoteData> subscriber) {

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Data is read when the tap happens, so a rebound row reports its latest
                        // NoteData.
                        subscriber.onNext(getData());
                    }
                });
            }
        });
    }

}
