/*
 * Shows one directory entry in a list row and turns row taps into RxJava streams. The constructor
 * fills the injected formatter and the bound views, then tints the icon. onBindView writes the
 * title and created time of the DirectoryData it is given. clickStream and longClickStream each
 * emit the holder's current data whenever the row is tapped or long-pressed.
 */
package com.gitlab.veltanex.ui.fragment.recycler.holder;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.dagger.Injector;
import com.gitlab.veltanex.ui.fragment.recycler.data.DirectoryData;

import ir.wellerio.android.core.logger.L;
import ir.wellerio.android.core.util.FormatUtil;
import ir.wellerio.android.ui.list.holder.BaseViewHolder;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class DirectoryViewHolder extends BaseViewHolder<DirectoryData> {


    @BindView(R.id.directory)
    ImageView mDirectoryView;

    @BindView(R.id.title)
    TextView mTitleView;

    @BindView(R.id.datetime)
    TextView mDatetimeView;


    /**
     * Turns the created value into display text in onBindView, so it must be injected before the
     * first bind.
     */
    @Inject
    FormatUtil mFormatUtil;

    DirectoryViewHolder(View itemView) {
        super(itemView);
        Injector.mainComponent().inject(this);
        // ButterKnife.bind fills the @BindView fields, so it has to run before the next line reads
        // mDirectoryView.
        ButterKnife.bind(this, itemView);
        // mutate() gives this row its own drawable state, so the tint set here does not spread to
        // other drawables loaded from the same resource.
        mDirectoryView.getDrawable().mutate().setColorFilter(itemView.getResources().getColor(R.color.directory), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onBindView(final DirectoryData data) {
        super.onBindView(data);
        L.d(DirectoryViewHolder.class, "data: " + data);
        mTitleView.setText(data.getDirectoryModel().getTitle());
        mDatetimeView.setText(mFormatUtil.formatDatetime(data.getDirectoryModel().getCreated(), itemView.getContext()));
    }

    public Observable<DirectoryData> clickStream() {

        // Subscribing sets the row's single click listener, so a later subscription replaces an
        // earlier one, and the stream never completes on its own.
        return Observable.create(new Observable.OnSubscribe<DirectoryData>() {
            @Override
            public void call(final Subscriber<? super DirectoryData> subscriber) {

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getData() is read at tap time, not at subscribe time, so after a rebind
                        // the row reports its newest data.
                        subscriber.onNext(getData());
                    }
                });
            }
        });
    }

    public Observable<DirectoryData> longClickStream() {

        return Observable.create(new Observable.OnSubscribe<DirectoryData>() {
            @Override
            public void call(final Subscriber<? super DirectoryData> subscriber) {

                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        subscriber.onNext(getData());
                        // Returning true consumes the long press, so no plain click is delivered
                        // after it.
                        return true;
                    }
                });
            }
        });
    }
}
