/*
 * Declares the Dagger component that fills @Inject members of the app's activity, fragments,
 * presenters, view holders and directory provider from AppModule's bindings. Being @Singleton, it
 * shares those bindings across every injection made by one component instance. Dagger generates
 * DaggerMainComponent from it, and that builder requires an AppModule before build().
 */
package com.gitlab.veltanex.dagger;

import com.gitlab.veltanex.ui.activity.MainActivity;
import com.gitlab.veltanex.ui.fragment.content.CreateNoteContentFragment;
import com.gitlab.veltanex.ui.fragment.content.DirectoryContentFragment;
import com.gitlab.veltanex.ui.fragment.dialog.CreateDirectoryDialogFragment;
import com.gitlab.veltanex.ui.fragment.recycler.DirectoryRecyclerFragment;
import com.gitlab.veltanex.ui.fragment.recycler.holder.DirectoryViewHolder;
import com.gitlab.veltanex.ui.fragment.recycler.holder.NoteViewHolder;
import com.gitlab.veltanex.ui.fragment.recycler.provider.DirectoryProvider;
import com.gitlab.veltanex.ui.mvp.presenter.CreateNotePresenter;
import com.gitlab.veltanex.ui.mvp.presenter.DirectoryPresenter;
import com.gitlab.veltanex.ui.mvp.view.CreateNoteViewHolder;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface MainComponent {

    // region Methods

    void inject(MainActivity mainActivity);

    // Each inject call only sets fields on an object that already exists, so the caller passes
    // itself in.
    void inject(DirectoryContentFragment directoryContentFragment);

    void inject(DirectoryPresenter directoryPresenter);

    void inject(CreateDirectoryDialogFragment createDirectoryDialogFragment);

    void inject(DirectoryProvider directoryProvider);

    void inject(DirectoryRecyclerFragment directoryRecyclerFragment);

    void inject(CreateNotePresenter createNotePresenter);

    void inject(CreateNoteContentFragment createNoteContentFragment);

    // Inside one component instance, each of these three holder types receives the same cached
    // FormatUtil.
    void inject(NoteViewHolder noteViewHolder);

    void inject(DirectoryViewHolder directoryViewHolder);

    void inject(CreateNoteViewHolder createNoteViewHolder);

    // endregion
}
