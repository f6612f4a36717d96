/*
 * Stores and removes directory rows through ORMLite, wrapping each write in an Observable that
 * runs only at subscription. Deleting walks the directory's subtree through RelationsDao, hands
 * notes to NoteDao and removes every relation on the way, all in one transaction. The root
 * directory is found by its flag and created on the first request.
 */
package com.gitlab.veltanex.database.dao;

import android.content.res.Resources;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.database.AbsDatabaseHelper;
import com.gitlab.veltanex.database.model.AbsContentModel;
import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.database.model.NoteModel;
import com.gitlab.veltanex.database.model.RelationsModel;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Directories. Each Observable does its work when subscribed.
 */
public class DirectoryDao {

    /**
     * Package-visible so RelationsDao can load and create directory rows directly.
     */
    final Dao<DirectoryModel, Long> mDao;
    private final Resources mResources;

    public DirectoryDao(AbsDatabaseHelper databaseHelper, Resources resources) {
        try {
            mDao = databaseHelper.getDao(DirectoryModel.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        mResources = resources;
    }

    /**
     * Emits whether the directory was stored; it has its id then.
     */
    public Observable<Boolean> create(final DirectoryModel directory) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // ORMLite returns the number of inserted rows; anything but exactly one is
                // reported as false.
                return mDao.create(directory) == 1;
            }
        });
    }

    public Observable<Integer> update(final DirectoryModel directory) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return mDao.update(directory);
            }
        });
    }

    /**
     * Deletes the directory with all it holds, at any depth, and their links. Emits how many
     * directories and notes went.
     */
    public Observable<Integer> delete(final RelationsDao relationsDao, final NoteDao noteDao,
                                      final DirectoryModel directory) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // One transaction covers the whole recursive walk, so a failure partway rolls back
                // every row already deleted.
                return TransactionManager.callInTransaction(mDao.getConnectionSource(), new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        return deleteTree(relationsDao, noteDao, directory);
                    }
                });
            }
        });
    }

    /**
     * Works depth first, children before their parent, with each level adding its own rows.
     * Example: a directory with one note and a subdirectory holding two notes gives 1 + (2 + 1) +
     * 1 = 5.
     */
    private int deleteTree(RelationsDao relationsDao, NoteDao noteDao, DirectoryModel directory) throws SQLException {
        int count = 0;
        for (AbsContentModel child : relationsDao.children(directory)) {
            count += child instanceof DirectoryModel ? deleteTree(relationsDao, noteDao, (DirectoryModel) child)
                    : noteDao.deleteNote((NoteModel) child);
        }
        // Only this directory's own link is left at this point; its children's links went with
        // their own deletion.
        RelationsDao.unlink(relationsDao.mDao, directory.getId(), RelationsModel.TYPE_DIRECTORY);
        return count + mDao.delete(directory);
    }

    /**
     * The directory that holds all others. The first call makes it, titled from the resources.
     */
    public synchronized DirectoryModel getRoot() {
        // Looks up the root by its flag. Synchronized keeps two callers on this object from both
        // finding none and each creating a root.
        try {
            List<DirectoryModel> roots = mDao.queryForFieldValuesArgs(
                    Collections.<String, Object>singletonMap("root", true));
            if (!roots.isEmpty()) {
                return roots.get(0);
            }
            DirectoryModel root = new DirectoryModel(mResources.getString(R.string.root_directory), true);
            mDao.create(root);
            return root;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
