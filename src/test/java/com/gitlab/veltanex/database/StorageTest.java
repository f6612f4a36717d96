/*
 * Exercises the DAOs over the app's SQLite database under Robolectric. Directories and notes live
 * in their own tables and are linked to a parent by rows in the relations table. The helpers below
 * create a model and assert that create returned true. They then file it under a parent with a
 * RelationsModel whose third value is 0 for a directory and 1 for a note. Each test reads back
 * through relations.query and, where row counts matter, through a separate read-only handle on the
 * "notes" database file.
 */
package com.gitlab.veltanex.database;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.gitlab.veltanex.database.dao.DirectoryDao;
import com.gitlab.veltanex.database.dao.NoteDao;
import com.gitlab.veltanex.database.dao.RelationsDao;
import com.gitlab.veltanex.database.model.AbsContentModel;
import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.database.model.NoteModel;
import com.gitlab.veltanex.database.model.RelationsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The DAOs on the app's real SQLite database, as the managers call them.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private Context context;
    private DirectoryDao directories;
    private NoteDao notes;
    private RelationsDao relations;

    /**
     * Runs before each test. RelationsDao takes both other DAOs, so it is built last.
     */
    @Before
    public void openDatabase() {
        context = RuntimeEnvironment.getApplication();
        DatabaseHelper helper = new DatabaseHelper(context);
        directories = new DirectoryDao(helper, context.getResources());
        notes = new NoteDao(helper);
        relations = new RelationsDao(helper, directories, notes);
    }

    @Test
    public void theRootIsMadeOnceWithItsTitle() {
        DirectoryModel root = directories.getRoot();
        assertTrue(root.isRoot());
        assertEquals("Notes", root.getTitle());
        // A second DAO on a new helper finds the same root, so getRoot does not make another one.
        // Its "Notes" title comes through the Resources passed in.
        DirectoryDao again = new DirectoryDao(new DatabaseHelper(context), context.getResources());
        assertEquals(root.getId(), again.getRoot().getId());
        assertEquals(Arrays.asList(), children(root));
    }

    @Test
    public void childrenComeBackInTheOrderTheyWereFiled() {
        DirectoryModel root = directories.getRoot();
        DirectoryModel a = directory(root, "a");
        NoteModel n = note(root, "n");
        DirectoryModel b = directory(root, "b");
        directory(a, "inside a");
        // Directories and notes come back mixed in the order they were filed, and only direct
        // children are listed.
        assertEquals(Arrays.asList("a", "n", "b"), children(root));
        assertEquals(Arrays.asList("inside a"), children(a));
        assertTrue(b.getCreated() > 0 && n.getCreated() > 0);
    }

    @Test
    public void deletingADirectoryTakesItsWholeSubtreeAndNothingElse() throws Exception {
        DirectoryModel root = directories.getRoot();
        DirectoryModel gone = directory(root, "gone");
        DirectoryModel deeper = directory(gone, "deeper");
        note(deeper, "deep note");
        note(gone, "shallow note");
        DirectoryModel kept = directory(root, "kept");
        note(kept, "kept note");

        // "gone", "deeper" and the two notes under them make 4 deleted items.
        assertEquals(Integer.valueOf(4), directories.delete(relations, notes, gone).toBlocking().single());
        assertEquals(Arrays.asList("kept"), children(root));
        assertEquals(Arrays.asList("kept note"), children(kept));
        // Three rows are left in directories and notes: root, kept and "kept note". Two relation
        // rows remain: root to kept, and kept to "kept note".
        assertEquals(3, count("directories") + count("notes"));
        assertEquals(2, count("relations"));

        NoteModel single = note(root, "single");
        // Filing "single" adds a third relation row, and deleting the note removes it again,
        // bringing the count back to 2.
        assertEquals(Integer.valueOf(1), notes.delete(single).toBlocking().single());
        assertEquals(2, count("relations"));
    }

    @Test
    public void copyBringsABackupTreeUnderTheRoot() {
        DirectoryModel root = directories.getRoot();
        directory(root, "already here");

        // A second database at the "backup" path gets its own root, plus "trip" (created 1000)
        // holding the "packing" note.
        BackupDatabaseHelper backupHelper = new BackupDatabaseHelper(context,
                context.getDatabasePath("backup").getPath());
        DirectoryDao backupDirectories = new DirectoryDao(backupHelper, context.getResources());
        RelationsDao backup = new RelationsDao(backupHelper, backupDirectories, new NoteDao(backupHelper));
        DirectoryModel backupRoot = backupDirectories.getRoot();
        DirectoryModel trip = new DirectoryModel("trip");
        trip.setCreated(1000L);
        backupDirectories.create(trip).toBlocking().single();
        backup.create(new RelationsModel(backupRoot.getId(), trip.getId(), 0)).toBlocking().single();
        NoteModel packing = new NoteModel("packing", "<p>socks</p>");
        new NoteDao(backupHelper).create(packing).toBlocking().single();
        backup.create(new RelationsModel(trip.getId(), packing.getId(), 1)).toBlocking().single();

        // Two items are copied, "trip" and "packing". The backup root is not counted and is not
        // added as a child.
        assertEquals(Integer.valueOf(2), relations.copy(backup).toBlocking().single());
        List<AbsContentModel> top = relations.query(root).toBlocking().single();
        // The copied tree lands after the existing child, keeps its creation time and keeps the
        // note's HTML.
        assertEquals(Arrays.asList("already here", "trip"), titles(top));
        DirectoryModel copied = (DirectoryModel) top.get(1);
        assertEquals(1000L, copied.getCreated());
        NoteModel note = (NoteModel) relations.query(copied).toBlocking().single().get(0);
        assertEquals("<p>socks</p>", note.getHtml());
    }

    private DirectoryModel directory(DirectoryModel parent, String title) {
        DirectoryModel directory = new DirectoryModel(title);
        // create must fill in the model's id, since the relation row below reads it.
        assertTrue(directories.create(directory).toBlocking().single());
        relations.create(new RelationsModel(parent.getId(), directory.getId(), 0)).toBlocking().single();
        return directory;
    }

    private NoteModel note(DirectoryModel parent, String title) {
        NoteModel note = new NoteModel(title, "<p>" + title + "</p>");
        assertTrue(notes.create(note).toBlocking().single());
        relations.create(new RelationsModel(parent.getId(), note.getId(), 1)).toBlocking().single();
        return note;
    }

    private List<String> children(DirectoryModel directory) {
        return titles(relations.query(directory).toBlocking().single());
    }

    private static List<String> titles(List<AbsContentModel> models) {
        List<String> titles = new ArrayList<>();
        for (AbsContentModel model : models) {
            titles.add(model.getTitle());
        }
        return titles;
    }

    /**
     * Opens the database file read-only, reads the table's row count and closes the file. The
     * count includes the root directory row.
     */
    private long count(String table) {
        SQLiteDatabase database = SQLiteDatabase.openDatabase(context.getDatabasePath("notes").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        long count = DatabaseUtils.queryNumEntries(database, table);
        database.close();
        return count;
    }
}
