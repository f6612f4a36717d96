/*
 * Stores and removes note rows through ORMLite, deferring each operation in an Observable until
 * subscription. Deletion removes the note's relation rows first and then the note itself. The
 * package-visible deleteNote is shared with DirectoryDao's recursive delete.
 */
package com.gitlab.veltanex.database.dao;

import com.gitlab.veltanex.database.AbsDatabaseHelper;
import com.gitlab.veltanex.database.model.NoteModel;
import com.gitlab.veltanex.database.model.RelationsModel;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Notes. Each Observable does its work when subscribed.
 */
public class NoteDao {

    /**
     * Package-visible so RelationsDao can query and create note rows directly.
     */
    final Dao<NoteModel, Long> mDao;
    /**
     * Kept here so a deleted note's links can be removed without a RelationsDao instance.
     */
    private final Dao<RelationsModel, Long> mRelationsDao;

    public NoteDao(AbsDatabaseHelper databaseHelper) {
        try {
            mDao = databaseHelper.getDao(NoteModel.class);
            mRelationsDao = databaseHelper.getDao(RelationsModel.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Emits whether the note was stored; it has its id then.
     */
    public Observable<Boolean> create(final NoteModel note) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return mDao.create(note) == 1;
            }
        });
    }

    public Observable<Integer> update(final NoteModel note) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return mDao.update(note);
            }
        });
    }

    /**
     * Deletes the note and its link to its directory; emits how many notes went.
     */
    public Observable<Integer> delete(final NoteModel note) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return deleteNote(note);
            }
        });
    }

    int deleteNote(NoteModel note) throws SQLException {
        // Unlinking first leaves no relation pointing at the note; the note's own delete count, 0
        // or 1, is what is returned.
        RelationsDao.unlink(mRelationsDao, note.getId(), RelationsModel.TYPE_NOTE);
        return mDao.delete(note);
    }
}
