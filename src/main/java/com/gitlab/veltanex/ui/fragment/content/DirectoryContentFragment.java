/*
 * Shows the contents of one directory in a recycler list, with two floating buttons for creating a
 * directory and a note. The directory comes from the arguments; onCreate injects fields and builds
 * the presenter and its holder, which are bound in onActivityCreated and unbound in onDestroyView.
 * Click streams of the list rows are wired to the presenter's observers as rows reach the recycler
 * observer, and results from dialogs and the note editor either refresh the list or go to the
 * presenter. The root directory closes the app on back and shows no up arrow.
 */
package com.gitlab.veltanex.ui.fragment.content;

import android.os.Bundle;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.dagger.Injector;
import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.ui.fragment.dialog.CreateDirectoryDialogFragment;
import com.gitlab.veltanex.ui.fragment.recycler.DirectoryRecyclerFragment;
import com.gitlab.veltanex.ui.fragment.recycler.holder.DirectoryViewHolder;
import com.gitlab.veltanex.ui.fragment.recycler.holder.NoteViewHolder;
import com.gitlab.veltanex.ui.fragment.recycler.provider.DirectoryProvider;
import com.gitlab.veltanex.ui.mvp.presenter.DirectoryPresenter;
import com.gitlab.veltanex.ui.mvp.view.DirectoryHolder;

import ir.wellerio.android.core.util.NavigationUtil;
import ir.wellerio.android.ui.fragment.BaseFragment;
import ir.wellerio.android.ui.fragment.content.AbsRecyclerContentFragment;
import ir.wellerio.android.ui.fragment.content.BaseContentFragment;
import ir.wellerio.android.ui.fragment.dialog.AlertDialogFragment;
import ir.wellerio.android.ui.fragment.dialog.OptionDialogFragment;
import ir.wellerio.android.ui.list.holder.BaseViewHolder;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import rx.functions.Action1;

public class DirectoryContentFragment extends AbsRecyclerContentFragment<DirectoryProvider, DirectoryRecyclerFragment> {

    private static AtomicInteger sCounter = new AtomicInteger();
    private DirectoryPresenter mPresenter;
    private DirectoryHolder mHolder;
    @Inject
    NavigationUtil mNavigationUtil;

    public static DirectoryContentFragment instantiate(DirectoryModel directoryModel) {
        final DirectoryContentFragment fragment = new DirectoryContentFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_DIRECTORY", directoryModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.mainComponent().inject(this);
        DirectoryModel directory = getArguments().getParcelable("BUNDLE_KEY_DIRECTORY");
        // Presenter and holder are built once per fragment instance rather than per view, so they
        // outlive a view that is destroyed and recreated while the fragment stays; only the
        // binding is redone.
        mPresenter = new DirectoryPresenter(getDelegate(), directory);
        mHolder = new DirectoryHolder(mPresenter);

    }

    @Override
    public Class<DirectoryRecyclerFragment> onRecyclerFragmentClass() {
        return DirectoryRecyclerFragment.class;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.bindView(mHolder);
    }

    @Override
    public void onDestroyView() {
        mPresenter.unbindView();
        super.onDestroyView();
    }

    @Override
    protected String setHeaderTitle() {
        DirectoryModel directoryModel = getArguments().getParcelable("BUNDLE_KEY_DIRECTORY");
        return directoryModel.getTitle();
    }

    @Override
    public boolean scrollToolbar() {
        return true;
    }

    @Override
    public BaseContentFragment.BackState onBackPressed() {
        DirectoryModel directoryModel = getArguments().getParcelable("BUNDLE_KEY_DIRECTORY");
        // The same isRoot check drives hasHomeAsUp, so the up arrow shows exactly when back
        // returns to a previous fragment instead of closing the app.
        return directoryModel.isRoot() ? BaseContentFragment.BackState.CLOSE_APP
                : BaseContentFragment.BackState.BACK_FRAGMENT;
    }

    @Override
    public boolean hasHomeAsUp() {
        DirectoryModel directoryModel = getArguments().getParcelable("BUNDLE_KEY_DIRECTORY");
        return !directoryModel.isRoot();
    }

    /**
     * The first button, label and icon create a directory and the second ones a note; the actions
     * come from the presenter while labels and icons are set here, so both sides must keep the
     * same order.
     */
    @Override
    public BaseContentFragment.FloatingActionButtonObserver getFirstFloatingActionButtonObserver() {
        return mPresenter.getFirstFloatingActionButtonObserver();
    }

    @Override
    public BaseContentFragment.FloatingActionButtonObserver getSecondFloatingActionButtonObserver() {
        return mPresenter.getSecondFloatingActionButtonObserver();
    }

    @Override
    public String getFirstLabel() {
        return getString(R.string.create_directory);
    }

    @Override
    public String getSecondLabel() {
        return getString(R.string.create_note);
    }

    @Override
    public int getFirstDrawable() {
        return R.drawable.ic_directory;
    }

    @Override
    public int getSecondDrawable() {
        return R.drawable.ic_note;
    }

    @Override
    protected <T extends BaseViewHolder> Action1<T> getRecyclerObserver() {
        // Called for each row view holder: note rows get their clicks sent to the presenter,
        // directory rows their clicks and long clicks, and any other holder type gets no
        // subscription.
        return new Action1<T>() {
            @Override
            public void call(T t) {
                if (t instanceof NoteViewHolder) {
                    ((NoteViewHolder) t).clickStream().subscribe(mPresenter.getNoteClickObserver());
                } else if (t instanceof DirectoryViewHolder) {
                    ((DirectoryViewHolder) t).clickStream().subscribe(mPresenter.getDirectoryClickObserver());
                    ((DirectoryViewHolder) t).longClickStream().subscribe(mPresenter.getDirectoryLongClickObserver());
                }
            }
        };
    }

    @Override
    public void onEvent(final BaseFragment.BaseEvent event) {
        // Dialog and editor results refresh the list only when their source tag matches this
        // fragment's tag, so among several stacked directory screens only the one that opened them
        // reloads. Alert and option answers go to the presenter, and a confirmed delete refreshes
        // without a tag check.
        if (event instanceof CreateDirectoryDialogFragment.CreateDirectoryDialogResultEvent
                && ((BaseFragment.AbsEvent) event).getSourceTag().equals(getTagName())) {
            getRecyclerFragment().refresh();
        } else if (event instanceof CreateNoteContentFragment.OnNoteResultEvent
                && ((BaseFragment.AbsEvent) event).getSourceTag().equals(getTagName())) {
            getRecyclerFragment().refresh();
        } else if (event instanceof AlertDialogFragment.OnAlertDialogResultEvent) {
            mPresenter.onAlert((AlertDialogFragment.OnAlertDialogResultEvent) event);
        } else if (event instanceof OnDeleteDirectoryConfirmedEvent) {
            getRecyclerFragment().refresh();
        } else if (event instanceof OptionDialogFragment.OnOptionDialogResultEvent) {
            mPresenter.onOption((OptionDialogFragment.OnOptionDialogResultEvent) event);
        }
    }

    public void refreshAfterImport() {
        // Only the root directory screen reloads after an import.
        DirectoryModel directoryModel = getArguments().getParcelable("BUNDLE_KEY_DIRECTORY");
        if (directoryModel.isRoot())
            getRecyclerFragment().refresh();
    }

    /**
     * Marker event that makes this screen reload its list after a directory deletion is confirmed.
     */
    public static class OnDeleteDirectoryConfirmedEvent implements BaseFragment.BaseEvent {
    }
}
