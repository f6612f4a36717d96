/*
 * Drives the screen for one directory by building the click, long-click and floating action button
 * listeners and by handling the dialog results sent back to it. Each dialog event is tagged with
 * the delegate's tag name, and directory-specific dialogs carry the target directory in their
 * bundle under "BUNDLE_KEY_DIRECTORY". A long click leads to onOption, which for choice 1 opens
 * the directory dialog with that directory and for choice 2 shows a delete alert. A result of 0 in
 * onAlert then deletes the directory through NoteManager and reports the deletion to the delegate.
 * mDirectory is the parent given to new directories and notes.
 */
package com.gitlab.veltanex.ui.mvp.presenter;

import android.view.View;
import android.widget.Toast;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.dagger.Injector;
import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.manager.NoteManager;
import com.gitlab.veltanex.ui.fragment.content.CreateNoteContentFragment;
import com.gitlab.veltanex.ui.fragment.content.DirectoryContentFragment;
import com.gitlab.veltanex.ui.fragment.dialog.CreateDirectoryDialogFragment;
import com.gitlab.veltanex.ui.fragment.recycler.data.DirectoryData;
import com.gitlab.veltanex.ui.fragment.recycler.data.NoteData;
import com.gitlab.veltanex.ui.mvp.view.DirectoryHolder;

import ir.wellerio.android.core.logger.L;
import ir.wellerio.android.core.util.NavigationUtil;
import ir.wellerio.android.ui.fragment.content.BaseContentFragment;
import ir.wellerio.android.ui.fragment.content.FragmentDelegate;
import ir.wellerio.android.ui.fragment.dialog.AlertDialogFragment;
import ir.wellerio.android.ui.fragment.dialog.OptionDialogFragment;

import javax.inject.Inject;

import rx.Observer;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for {@link DirectoryContentFragment}.
 */
public class DirectoryPresenter {

    //region Fields

    @Inject
    NavigationUtil mNavigationUtil;
    /**
     * Both injected fields stay null until the constructor's inject call returns.
     */
    @Inject
    NoteManager mNoteManager;

    /**
     * Holds the delete subscriptions; unbindView clears it, which stops delivery of a pending
     * delete's callbacks.
     */
    private final CompositeSubscription mSubscription;
    /**
     * The fragment using this class.
     */
    private final FragmentDelegate mDelegate;
    /**
     * Current directory that this presenter manages.
     */
    private final DirectoryModel mDirectory;

    //endregion


    //region Initialization

    public DirectoryPresenter(FragmentDelegate delegate, DirectoryModel parentDirectory) {
        super();
        mSubscription = new CompositeSubscription();
        mDelegate = delegate;
        mDirectory = parentDirectory;

        //Inject
        Injector.mainComponent().inject(this);
    }

    /**
     * The holder is ignored; binding has no effect.
     */
    public void bindView(DirectoryHolder holder) {
    }

    /**
     * After this, a delete still running shows no toast and sends no event, because its
     * subscription has been unsubscribed.
     */
    public void unbindView() {
        mSubscription.clear();
    }

    //endregion


    //region Listeners

    public Action1<? super DirectoryData> getDirectoryClickObserver() {
        // Each call returns a new listener; a click opens the clicked directory in a new content
        // fragment on the delegate's fragment manager.
        return new Action1<DirectoryData>() {
            @Override
            public void call(DirectoryData directoryData) {
                mNavigationUtil.startContentFragment(mDelegate.getFragmentManager(),
                        DirectoryContentFragment.instantiate(directoryData.getDirectoryModel()));
            }
        };
    }

    public Action1<? super DirectoryData> getDirectoryLongClickObserver() {
        return new Action1<DirectoryData>() {
            @Override
            public void call(DirectoryData directoryData) {
                // The directory rides in the event's bundle so that onOption can read it back
                // under the same key; option ids 1 and 2 below are the values onOption switches
                // on.
                final OptionDialogFragment.OnOptionDialogResultEvent resultEvent = new OptionDialogFragment.OnOptionDialogResultEvent(mDelegate.getTagName());
                resultEvent.getBundle().putParcelable("BUNDLE_KEY_DIRECTORY", directoryData.getDirectoryModel());
                // Option 1 renames, option 2 deletes
                OptionDialogFragment.newBuilder().add(1, mDelegate.getString(R.string.directory_option_rename))
                        .add(2, mDelegate.getString(R.string.directory_option_delete))
                        .title(mDelegate.getString(R.string.directory_option_title))
                        .event(resultEvent).build().show(mDelegate.getFragmentManager());
            }
        };
    }

    public Action1<? super NoteData> getNoteClickObserver() {
        return new Action1<NoteData>() {
            @Override
            public void call(NoteData noteData) {
                // Opening an existing note passes a null parent and the note, the reverse of the
                // second button, which passes mDirectory and null.
                mNavigationUtil.startContentFragment(mDelegate.getFragmentManager(),
                        CreateNoteContentFragment.instantiate(null, noteData.getNoteModel(),
                                new CreateNoteContentFragment.OnNoteResultEvent(mDelegate.getTagName())));
            }
        };
    }

    public BaseContentFragment.FloatingActionButtonObserver getFirstFloatingActionButtonObserver() {
        return new BaseContentFragment.FloatingActionButtonObserver() {
            @Override
            public void onNext(View floatingActionButton) {
                // Creating a directory passes mDirectory as the parent and null as the directory
                // to edit; onOption's choice 1 passes the reverse.
                CreateDirectoryDialogFragment.instantiate(mDirectory, null,
                        new CreateDirectoryDialogFragment.CreateDirectoryDialogResultEvent(mDelegate.getTagName()))
                        .show(mDelegate.getFragmentManager());
            }
        };
    }

    public BaseContentFragment.FloatingActionButtonObserver getSecondFloatingActionButtonObserver() {
        return new BaseContentFragment.FloatingActionButtonObserver() {
            @Override
            public void onNext(View floatingActionButton) {
                mNavigationUtil.startContentFragment(mDelegate.getFragmentManager(),
                        CreateNoteContentFragment.instantiate(mDirectory, null,
                                new CreateNoteContentFragment.OnNoteResultEvent(mDelegate.getTagName())));
            }
        };
    }

    //endregion


    //region Actions

    private void alertForDelete(DirectoryModel directory) {
        final AlertDialogFragment.OnAlertDialogResultEvent resultEvent =
                new AlertDialogFragment.OnAlertDialogResultEvent(mDelegate.getTagName());
        // Stored under the same key that onAlert reads back before deleting.
        resultEvent.getBundle().putParcelable("BUNDLE_KEY_DIRECTORY", directory);

        // Only a commit label is given, and onAlert acts on result 0 alone.
        AlertDialogFragment.instantiate(null, mDelegate.getString(R.string.delete_directory),
                mDelegate.getString(R.string.commit), null,
                null, resultEvent).show(mDelegate.getFragmentManager());
    }

    public void onAlert(AlertDialogFragment.OnAlertDialogResultEvent resultEvent) {
        // Only result 0 deletes; every other result is ignored.
        switch (resultEvent.getDialogResult()) {
            case 0:
                DirectoryModel directory = resultEvent.getBundle().getParcelable("BUNDLE_KEY_DIRECTORY");
                delete(directory);
                break;
            default:
                break;
        }
    }

    /**
     * Delete directory, then notify the result to it's delegate.
     *
     * @param directory The directory to delete.
     */
    private void delete(DirectoryModel directory) {
        // The subscription joins mSubscription, so unbindView can cancel it.
        mSubscription.add(mNoteManager.deleteDirectory(directory, new Observer<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                L.w(DirectoryPresenter.class, "Cannot delete the directory", e);
                // Failures are shown as a short toast through the delegate's context instead of
                // through a view.
                Toast.makeText(mDelegate.getContext(), R.string.error_database, Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onNext(Integer integer) {
                // The Integer value is not used; any emission counts as success and sends the
                // confirmed event.
                mDelegate.onEvent(new DirectoryContentFragment.OnDeleteDirectoryConfirmedEvent());
            }
        }));
    }

    public void onOption(OptionDialogFragment.OnOptionDialogResultEvent resultEvent) {
        // The outer switch proceeds only on result 0, and the inner one on the selected id: for
        // example, choosing delete gives id 2, which shows the alert, and a later onAlert with
        // result 0 deletes the directory.
        switch (resultEvent.getDialogResult()) {
            case 0:
                DirectoryModel directory = resultEvent.getBundle().getParcelable("BUNDLE_KEY_DIRECTORY");

                switch (resultEvent.getSelected()) {
                    case 1:
                        CreateDirectoryDialogFragment.instantiate(null, directory,
                                new CreateDirectoryDialogFragment.CreateDirectoryDialogResultEvent(
                                        mDelegate.getTagName())).show(mDelegate.getFragmentManager());
                        break;
                    case 2:
                        alertForDelete(directory);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    //endregion
}
