/*
 * Fills the four @Inject fields of a MainActivity from providers held since construction, calling
 * get() on each provider for every injectMembers call.
 */
package com.gitlab.veltanex.ui.activity;

import android.os.Handler;

import com.gitlab.veltanex.manager.BackupManager;
import com.gitlab.veltanex.manager.NoteManager;

import dagger.MembersInjector;

import ir.wellerio.android.core.util.NavigationUtil;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<NavigationUtil> mNavigationUtilProvider;
    private final Provider<NoteManager> mNoteManagerProvider;
    private final Provider<BackupManager> mBackupManagerProvider;

    private final Provider<Handler> mHandlerProvider;

    /**
     * The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise
     * a null provider shows up later as a NullPointerException in injectMembers.
     */
    public MainActivity_MembersInjector(Provider<NavigationUtil> mNavigationUtilProvider,
                                               Provider<NoteManager> mNoteManagerProvider,
                                               Provider<BackupManager> mBackupManagerProvider,
                                               Provider<Handler> mHandlerProvider) {
        assert mNavigationUtilProvider != null;
        this.mNavigationUtilProvider = mNavigationUtilProvider;
        assert mNoteManagerProvider != null;
        this.mNoteManagerProvider = mNoteManagerProvider;
        assert mBackupManagerProvider != null;
        this.mBackupManagerProvider = mBackupManagerProvider;
        assert mHandlerProvider != null;
        this.mHandlerProvider = mHandlerProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<MainActivity> create(Provider<NavigationUtil> mNavigationUtilProvider,
                                                              Provider<NoteManager> mNoteManagerProvider,
                                                              Provider<BackupManager> mBackupManagerProvider,
                                                              Provider<Handler> mHandlerProvider) {
        return new MainActivity_MembersInjector(mNavigationUtilProvider, mNoteManagerProvider, mBackupManagerProvider, mHandlerProvider);
    }

    /**
     * Rejects a null activity. The target fields are package-private, which lets this class in the
     * same package assign them directly.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mNavigationUtil = mNavigationUtilProvider.get();
        instance.mNoteManager = mNoteManagerProvider.get();
        instance.mBackupManager = mBackupManagerProvider.get();
        instance.mHandler = mHandlerProvider.get();
    }
}
