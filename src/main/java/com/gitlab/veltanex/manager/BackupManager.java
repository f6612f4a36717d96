/*
 * Copies the notes database file into the public Downloads folder, and imports from a named
 * database by handing DAOs built on it to the injected RelationsDao's copy. Both operations attach
 * the caller's observer, on the Android main thread, to a serialized PublishSubject before
 * starting work on a new thread that feeds results or errors into it. The returned Subscription
 * only detaches that observer; the background subscription is not returned and keeps running.
 */
package com.gitlab.veltanex.manager;

import android.content.Context;
import android.os.Environment;

import com.gitlab.veltanex.database.BackupDatabaseHelper;
import com.gitlab.veltanex.database.dao.DirectoryDao;
import com.gitlab.veltanex.database.dao.NoteDao;
import com.gitlab.veltanex.database.dao.RelationsDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class BackupManager {

    @Inject
    DirectoryDao mDirectoryDao;
    @Inject
    NoteDao mNoteDao;
    @Inject
    RelationsDao mRelationsDao;

    /**
     * Package-private and empty; BackupManager_Factory creates it, and its members injector then
     * sets the three DAO fields.
     */
    BackupManager() {
    }

    public Subscription export(Observer<File> observer) {
        Subject<File, File> subject = new SerializedSubject<>(PublishSubject.<File>create());
        // The observer is attached before work starts because a PublishSubject replays nothing, so
        // an early result would otherwise be lost.
        Subscription subscription = subject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        final Observable<File> fileObservable = Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    File sd = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS);
                    File data = Environment.getDataDirectory();

                    // An unwritable Downloads folder or a missing database file becomes a
                    // RuntimeException, which the catch below turns into onError instead of
                    // letting it escape the background thread.
                    if (sd.canWrite()) {
                        // File collapses the doubled slashes, so with a data directory of /data
                        // this resolves to /data/data/com.gitlab.veltanex/databases/notes.
                        String currentDBPath = "//data//com.gitlab.veltanex//databases//notes";
                        String backupDBPath = "notes.bak";
                        File currentDB = new File(data, currentDBPath);
                        File backupDB = new File(sd, backupDBPath);

                        if (currentDB.exists()) {
                            // Each export overwrites notes.bak.
                            copy(new FileInputStream(currentDB).getChannel(), backupDB);
                        } else {
                            throw new RuntimeException("Database file does not exist!");
                        }
                        // The backup File is emitted only after the copy has returned, followed by
                        // onCompleted.
                        subscriber.onNext(backupDB);
                        subscriber.onCompleted();
                    } else {
                        throw new RuntimeException("Export directory is not writable!");
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
        // Schedulers.newThread() starts a fresh thread for this subscription; subscribing the
        // subject makes it the receiver of the File or the error.
        fileObservable.subscribeOn(Schedulers.newThread())
            .subscribe(subject);

        return subscription;
    }

    /**
     * Writes all that the source holds to the target, which it overwrites, and closes both.
     */
    public static void copy(ReadableByteChannel source, File target) throws IOException {
        try {
            FileChannel dst = new FileOutputStream(target).getChannel();
            try {
                // A count of Long.MAX_VALUE sets no practical limit; for a file source,
                // transferFrom stops when the source runs out.
                dst.transferFrom(source, 0, Long.MAX_VALUE);
            } finally {
                dst.close();
            }
        } finally {
            // The outer finally closes the source even when the target cannot be opened.
            source.close();
        }
    }

    public Subscription importBackup(Context context, String databaseName, Observer<Integer> observer) {
        Subject<Integer, Integer> subject = new SerializedSubject<>(PublishSubject.<Integer>create());
        Subscription subscription = subject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        try {
            // The helper and DAOs are built on the caller's thread; a Throwable here goes to the
            // subject, so the observer still hears of it on the main thread.
            final BackupDatabaseHelper databaseHelper = new BackupDatabaseHelper(context, databaseName);
            final DirectoryDao backupDirectoryDao = new DirectoryDao(databaseHelper, context.getResources());
            final NoteDao backupNoteDao = new NoteDao(databaseHelper);
            // The three-argument constructor ties the backup RelationsDao to DAOs on the same
            // backup helper rather than to the injected ones.
            final RelationsDao backupRelationsDao = new RelationsDao(databaseHelper, backupDirectoryDao, backupNoteDao);

            mRelationsDao.copy(backupRelationsDao).subscribeOn(Schedulers.newThread())
                .subscribe(subject);
        } catch (Throwable t) {
            subject.onError(t);
        }
        return subscription;
    }
}
