package com.gitlab.veltanex.ui.mvp.presenter;

import android.text.TextUtils;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.dagger.Injector;
import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.database.model.NoteModel;
import com.gitlab.veltanex.manager.NoteManager;
import com.gitlab.veltanex.ui.fragment.content.CreateNoteContentFragment;
import com.gitlab.veltanex.ui.mvp.view.CreateNoteViewHolder;

import ir.wellerio.android.core.logger.L;
import ir.wellerio.android.core.util.NavigationUtil;
import ir.wellerio.android.ui.fragment.content.FragmentDelegate;
import ir.wellerio.android.ui.fragment.dialog.AlertDialogFragment;

import javax.inject.Inject;

import junit.framework.Assert;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for {@link CreateNoteContentFragment}.
 */
public class CreateNotePresenter {

    //region Fields

    @Inject
    NoteManager mNoteManager;
    /**
     * Injected but not read anywhere in this class.
     */
    @Inject
    NavigationUtil mNavigationUtil;

    /**
     * clear, unlike unsubscribe, leaves the composite usable, so bind and unbind can repeat.
     */
    private final CompositeSubscription mSubscription;
    /**
     * The fragment using this class.
     */
    private final FragmentDelegate mDelegate;
    /**
     * The view used to display data.
     */
    private CreateNoteViewHolder mHolder;

    /**
     * Null means the note has not been saved yet, so the next save creates it. Otherwise the next
     * save edits it.
     */
    private NoteModel mNote;

    //endregion


    //region Initialization

    public CreateNotePresenter(FragmentDelegate delegate) {
        super();
        mSubscription = new CompositeSubscription();
        mDelegate = delegate;
        //Inject
        Injector.mainComponent().inject(this);
    }

    public void bindView(CreateNoteViewHolder holder) {
        mHolder = holder;

        // The note is read from the arguments so an edit in progress survives the view being
        // unbound and bound again. A null value means create mode.
        mNote = mDelegate.getArguments().getParcelable("BUNDLE_KEY_EDIT_NOTE");
        mHolder.setNote(mNote);
    }

    /**
     * To detach any view to it.
     */
    public void unbindView() {
        mHolder = null;
        // Writes back the latest saved note so a later bindView opens it in edit mode instead of
        // creating a duplicate.
        if (mNote != null)
            mDelegate.getArguments().putParcelable("BUNDLE_KEY_EDIT_NOTE", mNote);
        // Cancels pending saves and deletes so their callbacks stop after unbinding.
        mSubscription.clear();
    }

    //endregion


    //region Actions

    /**
     * Save the note logically.
     * Create Note if {@link #mNote} is null and edit it if it is not.
     * Finish the view after it, if {@code shouldGetOut} is true.
     */
    public void saveNote(final boolean shouldGetOut) {
        // A note needs a bound view and a non-empty title or non-empty html to be saved.
        boolean isSavable = mHolder != null && isSavable();

        // We don't have content so alert error
        if (!isSavable) {
            if (mHolder != null)
                mHolder.alertError(mDelegate.getString(R.string.note_cannot_save));
            return;
        }

        if (mNote == null)
            createNote(shouldGetOut);
        else
            editNote(shouldGetOut, mNote);
    }

    /**
     * Create new {@link NoteModel} and save it.
     *
     * @param shouldGetOut If this method save is going to finish the view.
     */
    private void createNote(final boolean shouldGetOut) {
        // The parent comes from the arguments given by whoever opened the screen.
        DirectoryModel parentDirectory = mDelegate.getArguments().getParcelable("BUNDLE_KEY_PARENT_DIRECTORY");
        mSubscription.add(mNoteManager.addNote(parentDirectory,
                mHolder.getTitle(), mHolder.getHtml(), new Observer<NoteModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.w(CreateNotePresenter.class, "Cannot save the note", e);
                        if (mHolder != null)
                            mHolder.alertError(mDelegate.getString(R.string.error_database));
                    }

                    @Override
                    public void onNext(NoteModel noteModel) {
                        // Stored so the next save goes through editNote rather than creating
                        // another note.
                        mNote = noteModel;

                        if (shouldGetOut) getOut(noteModel);
                        else if (mHolder != null)
                            mHolder.notify(mDelegate.getString(R.string.note_create));

                        // Notify the delegate that the note was saved
                        mDelegate.onEvent(new CreateNoteContentFragment.OnNoteSavedEvent());
                        // Reset the changed flag so the note counts as saved
                        setHtmlChanged(false);
                    }
                }));

    }

    /**
     * Edit a note a save it.
     *
     * @param shouldGetOut Whether to finish view or not.
     * @param note         The note that we should edit.
     */
    private void editNote(final boolean shouldGetOut, NoteModel note) {
        mSubscription.add(mNoteManager.editNote(note, mHolder.getTitle(), mHolder.getHtml(),
                new Observer<NoteModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.w(CreateNotePresenter.class, "Cannot save the note", e);
                        if (mHolder != null)
                            mHolder.alertError(mDelegate.getString(R.string.error_database));
                    }

                    @Override
                    public void onNext(NoteModel noteModel) {
                        mNote = noteModel;

                        if (shouldGetOut) getOut(noteModel);
                        else if (mHolder != null) {
                            mHolder.notify(mDelegate.getString(R.string.note_edit));
                            // Reset the changed flag so the note counts as saved
                            setHtmlChanged(false);
                        }
                    }
                }));
    }

    /**
     * Delete note from database and notify.
     */
    public void delete() {
        // Only a saved, unchanged note is deleted. Otherwise the call does nothing and shows no
        // message.
        if (!isSaved())
            return;

        mSubscription.add(mNoteManager.deleteNote(mNote, new Observer<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.w(CreateNotePresenter.class, "Cannot delete the note", e);
                if (mHolder != null)
                    mHolder.alertError(mDelegate.getString(R.string.error_database));
            }

            @Override
            public void onNext(Integer integer) {
                // A null note in the result event marks the note as deleted.
                getOut(null);
            }
        }));
    }

    /**
     * Finish the view by sending the result event to its delegate.
     *
     * @param resultNote The result note retrieved after CRUD action.
     */
    private void getOut(NoteModel resultNote) {
        // The result event must be in the arguments. It is filled with the note and sent back to
        // the delegate.
        CreateNoteContentFragment.OnNoteResultEvent resultEvent = mDelegate.getArguments().getParcelable("BUNDLE_KEY_RESULT_EVENT");
        resultEvent.setNote(resultNote);
        mDelegate.onEvent(resultEvent);
    }

    //endregion


    //region Utils

    /**
     * Whether to save the note or not.
     * Note can be saved if it has title or html.
     *
     * @return If the note is savable or not.
     */
    private boolean isSavable() {
        // TextUtils.isEmpty treats null as empty. Example: title "" and html "<p>x</p>" is still
        // savable.
        return !TextUtils.isEmpty(mHolder.getTitle()) || !TextUtils.isEmpty(mHolder.getHtml());
    }

    /**
     * Whether we saved the note or not.
     * Saving means that the title of {@link #mNote} is equal to View's title and the html has not changed.
     *
     * @return If note has been saved.
     */
    public boolean isSaved() {
        // Example: saved title "A", view title "A", html flag false gives true. Any html edit or a
        // different title gives false.
        return isSavable() && (mNote != null && mNote.getTitle().equals(mHolder.getTitle()) && !isHtmlChanged());
    }

    /**
     * Check if this presenter can exit or not.
     *
     * @return true if it can exit, and false if there was any reason not to exit.
     */
    public boolean canGoBack() {
        // Note is not saved, so ask the user before leaving
        if (!isSaved()) {
            // The answer comes back through onNotSavedAlert, routed by this fragment's tag name.
            AlertDialogFragment.instantiate(null, mDelegate.getString(R.string.note_not_saved),
                    mDelegate.getString(R.string.commit), mDelegate.getString(R.string.ignore),
                    null, new AlertDialogFragment.OnAlertDialogResultEvent(mDelegate.getTagName()))
                    .show(mDelegate.getFragmentManager());
            // Leaving is blocked until the user answers the dialog.
            return false;
        }

        return true;
    }

    /**
     * Handles the result of the alert shown when the note is not saved.
     *
     * @param resultEvent The instance of result event passed to the alert dialog.
     */
    public void onNotSavedAlert(AlertDialogFragment.OnAlertDialogResultEvent resultEvent) {
        switch (resultEvent.getDialogResult()) {
            // 0 is treated as commit: save, then leave through getOut. 1 is treated as ignore:
            // leave without saving.
            case 0:
                saveNote(true);
                break;
            case 1:
                mDelegate.onEvent(new CreateNoteContentFragment.OnPopNoteEvent());
                break;
            default:
                break;
        }
    }

    /**
     * Get note that has been saved.
     * If we have saved the note, then this will return the saved note, but if
     * we have not saved it yet, an {@link AssertionError} is thrown.
     * Make sure you know this is the case when calling it.
     *
     * @return The saved note.
     */
    public NoteModel getSavedNote() {
        Assert.assertNotNull(mNote);
        return mNote;
    }

    public boolean isHtmlChanged() {
        // The flag lives in the arguments, next to the note, so it survives rebinding. If it was
        // never set it defaults to false.
        return mDelegate.getArguments().getBoolean("BUNDLE_KEY_IS_HTML_CHANGED", false);
    }

    public void setHtmlChanged(boolean isHtmlChanged) {
        mDelegate.getArguments().putBoolean("BUNDLE_KEY_IS_HTML_CHANGED", isHtmlChanged);
    }

    //endregion
}
