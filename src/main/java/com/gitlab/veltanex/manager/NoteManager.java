/*
 * Runs note and directory operations on the three injected DAOs and reports each outcome to a
 * caller's Observer on the Android main thread. Every Observer-taking method first checks the
 * model's id with a JUnit assertion, builds a serialized PublishSubject, and subscribes the
 * observer to it. Only then does it start a DAO Observable on a new thread and feed the outcome or
 * error into the subject. Adding a note or directory takes two writes in order: the new row, then
 * a relation row from the parent directory's id to the new id. The edit methods change the passed
 * model in place before saving it.
 */
package com.gitlab.veltanex.manager;

import com.gitlab.veltanex.database.dao.DirectoryDao;
import com.gitlab.veltanex.database.dao.NoteDao;
import com.gitlab.veltanex.database.dao.RelationsDao;
import com.gitlab.veltanex.database.model.AbsContentModel;
import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.database.model.NoteModel;
import com.gitlab.veltanex.database.model.RelationsModel;

import java.util.List;

import javax.inject.Inject;

import junit.framework.Assert;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * No constructor is declared, so NoteManager_Factory uses the implicit one, and the fields stay
 * null until injected.
 */
public class NoteManager {

    @Inject
    DirectoryDao mDirectoryDao;
    @Inject
    NoteDao mNoteDao;
    @Inject
    RelationsDao mRelationsDao;

    public Subscription listDirectoryChildren(final DirectoryModel directoryModel,
                                              Observer<List<AbsContentModel>> observer) {
        // The JUnit check throws on the caller's thread before any subject exists, so an unsaved
        // directory reaches neither onNext nor onError.
        Assert.assertNotNull(directoryModel.getId());
        Subject<List<AbsContentModel>, List<AbsContentModel>> subject = new SerializedSubject<>(PublishSubject.<List<AbsContentModel>>create());
        // Subscribed before the query starts, since a PublishSubject hands its subscribers only
        // later items.
        Subscription subscription = subject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        // The element type AbsContentModel lets one list hold notes and directories; what the
        // query returns is decided in RelationsDao.
        mRelationsDao.query(directoryModel).subscribeOn(Schedulers.newThread())
            .subscribe(subject);
        return subscription;
    }

    public Subscription addNote(final DirectoryModel directoryModel,
                                String title, String html,
                                Observer<NoteModel> observer) {
        Assert.assertNotNull(directoryModel.getId());
        Subject<NoteModel, NoteModel> subject = new SerializedSubject<>(PublishSubject.<NoteModel>create());
        Subscription subscription = subject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        // Starts with a null id, since AbsContentModel's id is assigned by the database.
        final NoteModel noteModel = new NoteModel(title, html);
        // One error handler serves both writes, so a failure in either the note insert or the
        // relation insert reaches the observer the same way; nothing here removes a note whose
        // relation insert failed.
        final Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                subject.onError(throwable);
            }
        };
        // Emits the note whatever Boolean the relation insert reports.
        final Action1<Boolean> onRelationCreated = new Action1<Boolean>() {
            @Override
            public void call(Boolean relationCreated) {
                subject.onNext(noteModel);
            }
        };
        final Action1<Boolean> onNoteCreated = new Action1<Boolean>() {
            @Override
            public void call(Boolean noteCreated) {
                // For a parent directory with id 3 and a note saved as id 17, the true branch
                // writes the relation (3, 17, TYPE_NOTE).
                if (noteCreated) {
                    // getId() is read only after create has reported success. This create has no
                    // subscribeOn, so it runs on the thread that delivered the note result.
                    mRelationsDao.create(new RelationsModel(directoryModel.getId(), noteModel.getId(), RelationsModel.TYPE_NOTE))
                        .subscribe(onRelationCreated, onError);
                } else {
                    // A false insert result skips the relation and still emits the note, so the
                    // observer gets the same onNext either way.
                    subject.onNext(noteModel);
                }
            }
        };
        // Nothing in addNote calls onCompleted, so the observer sees only onNext or onError.
        mNoteDao.create(noteModel)
            .subscribeOn(Schedulers.newThread())
            .subscribe(onNoteCreated, onError);
        return subscription;
    }

    public Subscription editNote(final NoteModel noteModel,
                                 String title, String html,
                                 Observer<NoteModel> observer) {
        Assert.assertNotNull(noteModel.getId());
        Subject<NoteModel, NoteModel> subject = new SerializedSubject<>(PublishSubject.<NoteModel>create());
        Subscription subscription = subject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        // The caller's model is changed before the update runs, so it keeps the new title and html
        // even if the update fails.
        noteModel.setTitle(title);
        noteModel.setHtml(html);
        mNoteDao.update(noteModel).subscribeOn(Schedulers.newThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer size) {
                // The Integer from the update is not checked; the same model object is emitted for
                // any value.
                subject.onNext(noteModel);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                subject.onError(throwable);
            }
        });
        return subscription;
    }

    public Subscription deleteNote(final NoteModel noteModel, Observer<Integer> observer) {
        Assert.assertNotNull(noteModel.getId());
        Subject<Integer, Integer> subject = new SerializedSubject<>(PublishSubject.<Integer>create());
        Subscription subscription = subject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        mNoteDao.delete(noteModel).subscribeOn(Schedulers.newThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Passes the delete's Integer straight through, unlike editNote, which replaces it
                // with the model.
                subject.onNext(integer);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                subject.onError(throwable);
            }
        });
        return subscription;
    }

    public Subscription addDirectory(final DirectoryModel directoryModel,
                                     String title,
                                     Observer<DirectoryModel> observer) {
        Assert.assertNotNull(directoryModel.getId());
        Subject<DirectoryModel, DirectoryModel> subject = new SerializedSubject<>(PublishSubject.<DirectoryModel>create());
        Subscription subscription = subject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        // The new child directory; directoryModel is the parent whose id becomes the relation's
        // first value.
        final DirectoryModel newDirectoryModel = new DirectoryModel(title);
        final Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                subject.onError(throwable);
            }
        };
        final Action1<Boolean> onRelationCreated = new Action1<Boolean>() {
            @Override
            public void call(Boolean relationCreated) {
                subject.onNext(newDirectoryModel);
            }
        };
        final Action1<Boolean> onDirectoryCreated = new Action1<Boolean>() {
            @Override
            public void call(Boolean directoryCreated) {
                if (directoryCreated) {
                    // With parent id 1 and a new child saved as id 9, this records the relation
                    // (1, 9, TYPE_DIRECTORY).
                    mRelationsDao.create(new RelationsModel(directoryModel.getId(), newDirectoryModel.getId(), RelationsModel.TYPE_DIRECTORY))
                        .subscribe(onRelationCreated, onError);
                } else {
                    subject.onNext(newDirectoryModel);
                }
            }
        };
        mDirectoryDao.create(newDirectoryModel)
            .subscribeOn(Schedulers.newThread())
            .subscribe(onDirectoryCreated, onError);
        return subscription;
    }

    public Subscription editDirectory(final DirectoryModel directoryModel,
                                      String directoryName, Observer<DirectoryModel> observer) {
        Assert.assertNotNull(directoryModel.getId());
        Subject<DirectoryModel, DirectoryModel> subject =
            new SerializedSubject<>(PublishSubject.<DirectoryModel>create());
        Subscription subscription = subject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        // Renames the passed object in place before saving, so a failed update leaves the caller
        // holding the new name.
        directoryModel.setTitle(directoryName);
        mDirectoryDao.update(directoryModel).subscribeOn(Schedulers.newThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer size) {
                subject.onNext(directoryModel);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                subject.onError(throwable);
            }
        });
        return subscription;
    }

    public Subscription deleteDirectory(final DirectoryModel directoryModel, Observer<Integer> observer) {
        Assert.assertNotNull(directoryModel.getId());
        Subject<Integer, Integer> subject = new SerializedSubject<>(PublishSubject.<Integer>create());
        Subscription subscription = subject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        // DirectoryDao.delete receives the relations and note DAOs along with the directory, so
        // any removal beyond the directory row is decided there.
        mDirectoryDao.delete(mRelationsDao, mNoteDao, directoryModel)
            .subscribeOn(Schedulers.newThread())
            .subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    subject.onNext(integer);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    subject.onError(throwable);
                }
            });
        return subscription;
    }

    /**
     * Unlike the other methods, this runs synchronously on the caller's thread and returns the
     * root directly, with no Observer or thread switch.
     */
    public DirectoryModel getRootDirectory() {
        return mDirectoryDao.getRoot();
    }
}
