package com.gitlab.veltanex.dagger;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import com.gitlab.veltanex.database.DatabaseHelper;
import com.gitlab.veltanex.database.DatabaseHelper_Factory;
import com.gitlab.veltanex.database.dao.DirectoryDao;
import com.gitlab.veltanex.database.dao.DirectoryDao_Factory;
import com.gitlab.veltanex.database.dao.NoteDao;
import com.gitlab.veltanex.database.dao.NoteDao_Factory;
import com.gitlab.veltanex.database.dao.RelationsDao;
import com.gitlab.veltanex.database.dao.RelationsDao_Factory;
import com.gitlab.veltanex.database.dao.RelationsDao_MembersInjector;
import com.gitlab.veltanex.manager.BackupManager;
import com.gitlab.veltanex.manager.BackupManager_Factory;
import com.gitlab.veltanex.manager.BackupManager_MembersInjector;
import com.gitlab.veltanex.manager.NoteManager;
import com.gitlab.veltanex.manager.NoteManager_Factory;
import com.gitlab.veltanex.manager.NoteManager_MembersInjector;
import com.gitlab.veltanex.ui.activity.MainActivity;
import com.gitlab.veltanex.ui.activity.MainActivity_MembersInjector;
import com.gitlab.veltanex.ui.fragment.content.CreateNoteContentFragment;
import com.gitlab.veltanex.ui.fragment.content.CreateNoteContentFragment_MembersInjector;
import com.gitlab.veltanex.ui.fragment.content.DirectoryContentFragment;
import com.gitlab.veltanex.ui.fragment.content.DirectoryContentFragment_MembersInjector;
import com.gitlab.veltanex.ui.fragment.dialog.CreateDirectoryDialogFragment;
import com.gitlab.veltanex.ui.fragment.dialog.CreateDirectoryDialogFragment_MembersInjector;
import com.gitlab.veltanex.ui.fragment.recycler.DirectoryRecyclerFragment;
import com.gitlab.veltanex.ui.fragment.recycler.DirectoryRecyclerFragment_MembersInjector;
import com.gitlab.veltanex.ui.fragment.recycler.holder.DirectoryViewHolder;
import com.gitlab.veltanex.ui.fragment.recycler.holder.DirectoryViewHolder_MembersInjector;
import com.gitlab.veltanex.ui.fragment.recycler.holder.NoteViewHolder;
import com.gitlab.veltanex.ui.fragment.recycler.holder.NoteViewHolder_MembersInjector;
import com.gitlab.veltanex.ui.fragment.recycler.holder.ViewHolderFactory;
import com.gitlab.veltanex.ui.fragment.recycler.holder.ViewHolderFactory_Factory;
import com.gitlab.veltanex.ui.fragment.recycler.holder.ViewHolderFactory_MembersInjector;
import com.gitlab.veltanex.ui.fragment.recycler.provider.DirectoryProvider;
import com.gitlab.veltanex.ui.fragment.recycler.provider.DirectoryProvider_MembersInjector;
import com.gitlab.veltanex.ui.mvp.presenter.CreateNotePresenter;
import com.gitlab.veltanex.ui.mvp.presenter.CreateNotePresenter_MembersInjector;
import com.gitlab.veltanex.ui.mvp.presenter.DirectoryPresenter;
import com.gitlab.veltanex.ui.mvp.presenter.DirectoryPresenter_MembersInjector;
import com.gitlab.veltanex.ui.mvp.view.CreateNoteViewHolder;
import com.gitlab.veltanex.ui.mvp.view.CreateNoteViewHolder_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import ir.wellerio.android.core.util.FormatUtil;
import ir.wellerio.android.core.util.FormatUtil_Factory;
import ir.wellerio.android.core.util.NavigationUtil;
import ir.wellerio.android.core.util.NavigationUtil_Factory;
import ir.wellerio.android.core.util.NavigationUtil_MembersInjector;
import ir.wellerio.android.ui.list.holder.CoreViewHolderFactory;
import ir.wellerio.android.ui.list.holder.CoreViewHolderFactory_Factory;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class DaggerMainComponent implements MainComponent {
  private Provider<Context> providesContextProvider;
  private Provider<Resources> providesResourcesProvider;
  private Provider<Handler> providesHandlerProvider;
  private MembersInjector<NavigationUtil> navigationUtilMembersInjector;
  private Provider<NavigationUtil> navigationUtilProvider;
  private Provider<DatabaseHelper> databaseHelperProvider;
  private Provider<DirectoryDao> directoryDaoProvider;
  private Provider<NoteDao> noteDaoProvider;
  private MembersInjector<RelationsDao> relationsDaoMembersInjector;
  private Provider<RelationsDao> relationsDaoProvider;
  private MembersInjector<NoteManager> noteManagerMembersInjector;
  private Provider<NoteManager> noteManagerProvider;
  private MembersInjector<BackupManager> backupManagerMembersInjector;
  private Provider<BackupManager> backupManagerProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private MembersInjector<DirectoryContentFragment> directoryContentFragmentMembersInjector;
  private MembersInjector<DirectoryPresenter> directoryPresenterMembersInjector;
  private MembersInjector<CreateDirectoryDialogFragment>
      createDirectoryDialogFragmentMembersInjector;
  private MembersInjector<DirectoryProvider> directoryProviderMembersInjector;
  private Provider<CoreViewHolderFactory> coreViewHolderFactoryProvider;
  private MembersInjector<ViewHolderFactory> viewHolderFactoryMembersInjector;
  private Provider<ViewHolderFactory> viewHolderFactoryProvider;
  private MembersInjector<DirectoryRecyclerFragment> directoryRecyclerFragmentMembersInjector;
  private MembersInjector<CreateNotePresenter> createNotePresenterMembersInjector;
  private MembersInjector<CreateNoteContentFragment> createNoteContentFragmentMembersInjector;
  private Provider<FormatUtil> formatUtilProvider;
  private MembersInjector<NoteViewHolder> noteViewHolderMembersInjector;
  private MembersInjector<DirectoryViewHolder> directoryViewHolderMembersInjector;
  private MembersInjector<CreateNoteViewHolder> createNoteViewHolderMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providesContextProvider =
        DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule));

    this.providesResourcesProvider =
        DoubleCheck.provider(AppModule_ProvidesResourcesFactory.create(builder.appModule));

    this.providesHandlerProvider =
        DoubleCheck.provider(AppModule_ProvidesHandlerFactory.create(builder.appModule));

    this.navigationUtilMembersInjector =
        NavigationUtil_MembersInjector.create(
            providesContextProvider, providesResourcesProvider, providesHandlerProvider);

    this.navigationUtilProvider =
        DoubleCheck.provider(NavigationUtil_Factory.create(navigationUtilMembersInjector));

    this.databaseHelperProvider =
        DoubleCheck.provider(
            DatabaseHelper_Factory.create(MembersInjectors.<DatabaseHelper>noOp(), providesContextProvider));

    this.directoryDaoProvider =
        DoubleCheck.provider(
            DirectoryDao_Factory.create(
                MembersInjectors.<DirectoryDao>noOp(), databaseHelperProvider, providesResourcesProvider));

    this.noteDaoProvider =
        DoubleCheck.provider(
            NoteDao_Factory.create(MembersInjectors.<NoteDao>noOp(), databaseHelperProvider));

    this.relationsDaoMembersInjector =
        RelationsDao_MembersInjector.create(directoryDaoProvider, noteDaoProvider);

    this.relationsDaoProvider =
        DoubleCheck.provider(
            RelationsDao_Factory.create(relationsDaoMembersInjector, databaseHelperProvider));

    this.noteManagerMembersInjector =
        NoteManager_MembersInjector.create(directoryDaoProvider, noteDaoProvider, relationsDaoProvider);

    this.noteManagerProvider =
        DoubleCheck.provider(NoteManager_Factory.create(noteManagerMembersInjector));

    this.backupManagerMembersInjector =
        BackupManager_MembersInjector.create(directoryDaoProvider, noteDaoProvider, relationsDaoProvider);

    this.backupManagerProvider =
        DoubleCheck.provider(BackupManager_Factory.create(backupManagerMembersInjector));

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            navigationUtilProvider, noteManagerProvider, backupManagerProvider, providesHandlerProvider);

    this.directoryContentFragmentMembersInjector =
        DirectoryContentFragment_MembersInjector.create(navigationUtilProvider);

    this.directoryPresenterMembersInjector =
        DirectoryPresenter_MembersInjector.create(navigationUtilProvider, noteManagerProvider);

    this.createDirectoryDialogFragmentMembersInjector =
        CreateDirectoryDialogFragment_MembersInjector.create(noteManagerProvider);

    this.directoryProviderMembersInjector = DirectoryProvider_MembersInjector.create(noteManagerProvider);

    this.coreViewHolderFactoryProvider =
        DoubleCheck.provider(CoreViewHolderFactory_Factory.create());

    this.viewHolderFactoryMembersInjector =
        ViewHolderFactory_MembersInjector.create(coreViewHolderFactoryProvider);

    this.viewHolderFactoryProvider =
        DoubleCheck.provider(ViewHolderFactory_Factory.create(viewHolderFactoryMembersInjector));

    this.directoryRecyclerFragmentMembersInjector =
        DirectoryRecyclerFragment_MembersInjector.create(viewHolderFactoryProvider);

    this.createNotePresenterMembersInjector =
        CreateNotePresenter_MembersInjector.create(noteManagerProvider, navigationUtilProvider);

    this.createNoteContentFragmentMembersInjector =
        CreateNoteContentFragment_MembersInjector.create(navigationUtilProvider);

    this.formatUtilProvider = DoubleCheck.provider(FormatUtil_Factory.create());

    this.noteViewHolderMembersInjector = NoteViewHolder_MembersInjector.create(formatUtilProvider);

    this.directoryViewHolderMembersInjector =
        DirectoryViewHolder_MembersInjector.create(formatUtilProvider);

    this.createNoteViewHolderMembersInjector =
        CreateNoteViewHolder_MembersInjector.create(formatUtilProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(DirectoryContentFragment directoryContentFragment) {
    directoryContentFragmentMembersInjector.injectMembers(directoryContentFragment);
  }

  @Override
  public void inject(DirectoryPresenter directoryPresenter) {
    directoryPresenterMembersInjector.injectMembers(directoryPresenter);
  }

  @Override
  public void inject(CreateDirectoryDialogFragment createDirectoryDialogFragment) {
    createDirectoryDialogFragmentMembersInjector.injectMembers(createDirectoryDialogFragment);
  }

  @Override
  public void inject(DirectoryProvider directoryProvider) {
    directoryProviderMembersInjector.injectMembers(directoryProvider);
  }

  @Override
  public void inject(DirectoryRecyclerFragment directoryRecyclerFragment) {
    directoryRecyclerFragmentMembersInjector.injectMembers(directoryRecyclerFragment);
  }

  @Override
  public void inject(CreateNotePresenter createNotePresenter) {
    createNotePresenterMembersInjector.injectMembers(createNotePresenter);
  }

  @Override
  public void inject(CreateNoteContentFragment createNoteContentFragment) {
    createNoteContentFragmentMembersInjector.injectMembers(createNoteContentFragment);
  }

  @Override
  public void inject(NoteViewHolder noteViewHolder) {
    noteViewHolderMembersInjector.injectMembers(noteViewHolder);
  }

  @Override
  public void inject(DirectoryViewHolder directoryViewHolder) {
    directoryViewHolderMembersInjector.injectMembers(directoryViewHolder);
  }

  @Override
  public void inject(CreateNoteViewHolder createNoteViewHolder) {
    createNoteViewHolderMembersInjector.injectMembers(createNoteViewHolder);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public MainComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
