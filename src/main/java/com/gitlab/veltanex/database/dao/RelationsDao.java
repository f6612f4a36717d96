/*
 * Keeps the links that file directories and notes under parent directories and turns them into
 * content lists. children reads a directory's links in id order and loads each child through
 * DirectoryDao or NoteDao. copy walks another database's tree the same way and recreates its
 * directories, notes and links here in one transaction. Both DAOs come either from field injection
 * or from the three-argument constructor.
 */
package com.gitlab.veltanex.database.dao;

import com.gitlab.veltanex.database.AbsDatabaseHelper;
import com.gitlab.veltanex.database.model.AbsContentModel;
import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.database.model.NoteModel;
import com.gitlab.veltanex.database.model.RelationsModel;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

/**
 * The links that file directories and notes under their parent directories. Each Observable does
 * its work when subscribed.
 */
public class RelationsDao {

    /**
     * Left null by the one-argument constructor until injected; children and copy dereference
     * both.
     */
    @Inject
    DirectoryDao mDirectoryDao;
    @Inject
    NoteDao mNoteDao;

    final Dao<RelationsModel, Long> mDao;

    public RelationsDao(AbsDatabaseHelper databaseHelper) {
        try {
            mDao = databaseHelper.getDao(RelationsModel.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public RelationsDao(AbsDatabaseHelper databaseHelper, DirectoryDao directoryDao, NoteDao noteDao) {
        this(databaseHelper);
        mDirectoryDao = directoryDao;
        mNoteDao = noteDao;
    }

    /**
     * Emits what the directory holds, directories and notes, in the order they were filed.
     */
    public Observable<List<AbsContentModel>> query(final DirectoryModel directory) {
        return Observable.fromCallable(new Callable<List<AbsContentModel>>() {
            @Override
            public List<AbsContentModel> call() throws Exception {
                return children(directory);
            }
        });
    }

    public Observable<Boolean> create(final RelationsModel relation) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return mDao.create(relation) == 1;
            }
        });
    }

    /**
     * Brings all that the backup's root holds, at any depth, under this database's root, in the
     * same tree and with the same titles, bodies and dates. What is here stays. Emits how many
     * directories and notes came.
     */
    public Observable<Integer> copy(final RelationsDao backup) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return TransactionManager.callInTransaction(mDao.getConnectionSource(), new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        // Each getRoot creates its root when absent, so a backup without a root
                        // yields an empty root and a count of 0.
                        return copy(backup, backup.mDirectoryDao.getRoot(), mDirectoryDao.getRoot());
                    }
                });
            }
        });
    }

    /**
     * Returns the number of rows created below to. Example: a backup root holding one directory
     * with two notes gives 1 + 2 = 3.
     */
    private int copy(RelationsDao backup, DirectoryModel from, DirectoryModel to) throws SQLException {
        int count = 0;
        for (AbsContentModel child : backup.children(from)) {
            if (child instanceof DirectoryModel) {
                // The copy is a new row with a new id; create fills that id in before the link
                // below uses it.
                DirectoryModel copy = new DirectoryModel(child.getTitle());
                copy.setCreated(child.getCreated());
                mDirectoryDao.mDao.create(copy);
                mDao.create(new RelationsModel(to.getId(), copy.getId(), RelationsModel.TYPE_DIRECTORY));
                // Recursing with the backup directory as the source and its copy as the target
                // rebuilds the nesting level by level.
                count += 1 + copy(backup, (DirectoryModel) child, copy);
            } else {
                NoteModel copy = new NoteModel(child.getTitle(), ((NoteModel) child).getHtml());
                copy.setCreated(child.getCreated());
                mNoteDao.mDao.create(copy);
                mDao.create(new RelationsModel(to.getId(), copy.getId(), RelationsModel.TYPE_NOTE));
                count++;
            }
        }
        return count;
    }

    List<AbsContentModel> children(DirectoryModel directory) throws SQLException {
        QueryBuilder<RelationsModel, Long> query = mDao.queryBuilder();
        // SelectArg binds the parent id as a query parameter rather than writing it into the SQL
        // text.
        query.orderBy("id", true).where().eq(RelationsModel.COLUMN_PARENT_ID, new SelectArg(directory.getId()));
        List<AbsContentModel> children = new ArrayList<>();
        for (RelationsModel relation : query.query()) {
            // Any type other than TYPE_DIRECTORY is loaded from the notes table.
            AbsContentModel child = relation.getType() == RelationsModel.TYPE_DIRECTORY
                    ? mDirectoryDao.mDao.queryForId(relation.getChildId())
                    : mNoteDao.mDao.queryForId(relation.getChildId());
            // A link whose child row no longer exists is skipped, not returned as null.
            if (child != null) {
                children.add(child);
            }
        }
        return children;
    }

    /**
     * Deletes the link that files the child under its parent.
     */
    static int unlink(Dao<RelationsModel, Long> dao, Long childId, int type) throws SQLException {
        // Matching the type as well as the child id matters because directory and note ids come
        // from separate tables and may be equal. The DAO is passed in so that NoteDao and
        // DirectoryDao can call this with their own relations DAO.
        DeleteBuilder<RelationsModel, Long> delete = dao.deleteBuilder();
        delete.where().eq(RelationsModel.COLUMN_CHILD_ID, new SelectArg(childId))
                .and().eq(RelationsModel.COLUMN_TYPE, new SelectArg(type));
        return delete.delete();
    }
}
