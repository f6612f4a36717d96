/*
 * Connects the note-editing screen's views to CreateNotePresenter. The constructor binds the
 * title, description, message and bold/italic views, injects mFormatUtil and installs listeners.
 * setNote loads a NoteModel with the text watchers detached, so loading is not treated as an edit.
 * After that, typing in either field hides both messages. Description edits and style clicks also
 * mark the HTML as changed on the presenter. getTitle and getHtml read the fields back, alertError
 * and notify show one message while hiding the other, and applyStyle toggles bold or italic spans
 * over the current selection.
 */
package com.gitlab.veltanex.ui.mvp.view;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.dagger.Injector;
import com.gitlab.veltanex.database.model.NoteModel;
import com.gitlab.veltanex.ui.mvp.presenter.CreateNotePresenter;

import ir.wellerio.android.core.util.FormatUtil;

import javax.inject.Inject;

public class CreateNoteViewHolder {
    private final CreateNotePresenter mPresenter;
    @Inject
    FormatUtil mFormatUtil;
    @BindView(R.id.note_title)
    EditText mNoteTitle;
    @BindView(R.id.note_description)
    EditText mNoteDescription;
    @BindView(R.id.error)
    TextView mErrorView;
    @BindView(R.id.notify)
    TextView mNotifyView;
    @BindView(R.id.bold_text_option)
    View mBoldView;
    @BindView(R.id.italicize_text_option)
    View mItalicizeView;
    /**
     * The watchers are kept in fields so that setNote can remove and re-add these same instances
     * around its setText calls.
     */
    private final TextWatcher mTitleWatcher;
    private final TextWatcher mHtmlWatcher;

    public CreateNoteViewHolder(@NonNull View view, @NonNull CreateNotePresenter presenter) {
        mPresenter = presenter;
        // Binding must run before the click listeners below are set, because mBoldView and
        // mItalicizeView stay null until bind fills them.
        ButterKnife.bind(this, view);
        // Fills mFormatUtil, which setNote needs to trim the loaded description.
        Injector.mainComponent().inject(this);

        // Title edits only clear the messages and do not flag the HTML as changed.
        mTitleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mErrorView.setVisibility(View.INVISIBLE);
                mNotifyView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        mHtmlWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mErrorView.setVisibility(View.INVISIBLE);
                mNotifyView.setVisibility(View.INVISIBLE);
                mPresenter.setHtmlChanged(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // The HTML is flagged as changed even when applyStyle returns early because there is no
        // valid selection.
        mBoldView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyStyle(new StyleSpan(Typeface.BOLD));
                mPresenter.setHtmlChanged(true);
            }
        });
        mItalicizeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyStyle(new StyleSpan(Typeface.ITALIC));
                mPresenter.setHtmlChanged(true);
            }
        });
    }

    /**
     * Toggles a style over the selection: if any span of the same style overlaps the selection,
     * the overlap is removed, and otherwise a new span covers the selection. For example, with
     * bold over 2..10 and a selection of 4..6, the old span is removed and bold is re-added on
     * 2..4 and 6..10, so 4..6 becomes plain.
     */
    private void applyStyle(@NonNull StyleSpan span) {
        Spannable s = mNoteDescription.getText();
        int spanStart, spanEnd;
        int start = mNoteDescription.getSelectionStart();
        int end = mNoteDescription.getSelectionEnd();

        // A value of -1 means the field has no selection; an empty selection (start == end) still
        // continues.
        if (start > end || start == -1 || end == -1) return;

        StyleSpan[] styleSpans = mNoteDescription.getText().getSpans(start, end, StyleSpan.class);
        if (styleSpans != null) {
            boolean isFound = false;
            for (StyleSpan styleSpan : styleSpans) {
                if (styleSpan.getStyle() == span.getStyle()) {
                    spanStart = s.getSpanStart(styleSpan);
                    spanEnd = s.getSpanEnd(styleSpan);
                    if (start <= spanStart && spanEnd <= end) {
                        // selection covers the whole span
                        s.removeSpan(styleSpan);
                        isFound = true;
                    } else if (spanStart <= start && end <= spanEnd) {
                        // selection lies inside the span: keep the parts before and after it
                        s.removeSpan(styleSpan);
                        isFound = true;
                        // The passed span takes the left remnant and a fresh StyleSpan takes the
                        // right one, because setting one span object twice only moves it.
                        s.setSpan(span, spanStart, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        s.setSpan(new StyleSpan(span.getStyle()), end, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (spanStart <= start && start <= spanEnd) {
                        // selection starts inside the span
                        s.removeSpan(styleSpan);
                        isFound = true;
                        s.setSpan(span, spanStart, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (end <= spanEnd && spanStart <= end) {
                        // selection ends inside the span
                        s.removeSpan(styleSpan);
                        isFound = true;
                        s.setSpan(new StyleSpan(span.getStyle()), end, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
            }

            // The style is added only when no same-style span was trimmed, which is what makes the
            // buttons toggle.
            if (!isFound) {
                // Inclusive at both ends, so text typed at either edge of the selection takes the
                // style.
                s.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
    }

    public String getTitle() {
        return mNoteTitle.getText().toString();
    }

    public String getHtml() {
        // Newlines emitted by Html.toHtml are stripped from the returned string.
        return Html.toHtml(mNoteDescription.getText()).replace("\n", "");
    }

    /**
     * Detaching the watchers first keeps the setText calls from hiding messages or calling
     * setHtmlChanged; they are re-attached at the end in both branches.
     */
    public void setNote(@Nullable NoteModel note) {
        mNoteTitle.removeTextChangedListener(mTitleWatcher);
        mNoteDescription.removeTextChangedListener(mHtmlWatcher);
        if (note != null) {
            mNoteTitle.setText(note.getTitle());
            // The parsed HTML is trimmed of trailing whitespace before it is shown.
            mNoteDescription.setText(mFormatUtil.trimTrailingWhitespace(Html.fromHtml(note.getHtml())));
        } else {
            // With no note to load, the HTML is marked as changed straight away.
            mPresenter.setHtmlChanged(true);
        }
        mNoteTitle.addTextChangedListener(mTitleWatcher);
        mNoteDescription.addTextChangedListener(mHtmlWatcher);
    }

    /**
     * Hides the notify view first, so at most one of the two messages is visible.
     */
    public void alertError(String error) {
        mNotifyView.setVisibility(View.INVISIBLE);
        mErrorView.setText(error);
        mErrorView.setVisibility(View.VISIBLE);
    }

    public void notify(String message) {
        mErrorView.setVisibility(View.INVISIBLE);
        mNotifyView.setText(message);
        mNotifyView.setVisibility(View.VISIBLE);
    }
}
