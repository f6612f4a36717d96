/*
 * Checks exporting and importing the database through the navigation drawer. Export must ask for
 * write access first and, once granted, write a readable SQLite copy to the public Downloads
 * folder; a denial shows a toast. Import picks a file through a chooser and adds the saved tree
 * under the root, while a cancelled chooser changes nothing.
 */
package com.gitlab.veltanex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BackupTest extends AppTestCase {

    @Test
    public void exportsTheDatabaseOnceStorageIsGranted() throws IOException {
        createDirectory("Saved");
        // Puts the test's database where the export reads it, so the new directory is in the copy.
        linkDatabaseWhereAndroidKeepsIt();
        drawer(R.id.export_database);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only write access is requested, not read access.
        assertEquals(Collections.singletonList(WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));

        // Granting in the shadow before delivering the result means later permission checks see it
        // as granted too.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        File backup = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.bak");
        // Waits for the toast naming the backup's absolute path before reading the file.
        waitUntil(() -> ("Backup exported to " + backup.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast()));

        SQLiteDatabase database = SQLiteDatabase.openDatabase(backup.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Opened read-only, the backup must hold exactly one directory titled Saved.
        assertEquals(1, DatabaseUtils.longForQuery(database, "SELECT COUNT(*) FROM directories WHERE title = ?",
                new String[]{"Saved"}));
        database.close();
    }

    @Test
    public void asksForStorageWhenExportIsDenied() {
        drawer(R.id.export_database);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // No wait is needed here: the toast is checked right after the denial is delivered.
        assertEquals("Allow storage access to export a backup", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importsAnExportedTreeUnderTheRoot() throws IOException {
        createDirectory("Trip");
        row("Trip").performClick();
        waitUntil(() -> title().equals("Trip"));
        createDirectory("Day 1");
        activity.onBackPressed();
        waitUntil(() -> title().equals("Notes"));
        linkDatabaseWhereAndroidKeepsIt();
        // Both permissions are granted up front, so no request has to be answered in this test.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        drawer(R.id.export_database);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Backup exported to "));
        File backup = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.bak");

        // The chooser answers with a document's content URI, which names no file.
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/12");
        // The resolver serves the backup's bytes for that URI, so the import can only reach the
        // file through the URI.
        shadowOf(activity.getContentResolver()).registerInputStream(document, new FileInputStream(backup));
        Intent chooser = chooseFile();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(document));
        // The import adds a second Trip under the root beside the first instead of replacing the
        // listing.
        waitUntil(() -> "Backup imported".equals(ShadowToast.getTextOfLatestToast())
                && rowTitles().equals(Arrays.asList("Trip", "Trip")));

        // The second row is the imported Trip. Opening it shows Day 1, so its child came along.
        list().getChildAt(1).performClick();
        waitUntil(() -> title().equals("Trip") && rowTitles().equals(Collections.singletonList("Day 1")));
    }

    @Test
    public void cancellingTheChooserImportsNothing() {
        createDirectory("Only");
        shadowOf(activity.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        // Clears earlier toasts, so a null latest toast means the cancel showed none.
        ShadowToast.reset();
        shadowOf(activity).receiveResult(chooseFile(), Activity.RESULT_CANCELED, null);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("Only"), rowTitles());
    }

    private Intent chooseFile() {
        drawer(R.id.import_database);
        // The drawer item starts, for a result, a chooser that wraps a GET_CONTENT request. That
        // chooser intent is returned so the result can be delivered against it.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent getContent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        return chooser;
    }

    private void drawer(int itemId) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Runs the item's action as if it were picked, then idles so the work it posts runs.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /**
     * The host's part: Android keeps the database under its data folder, which Surefire points
     * at target/android-data.
     */
    private void linkDatabaseWhereAndroidKeepsIt() throws IOException {
        File link = new File(Environment.getDataDirectory(), "data/com.gitlab.veltanex/databases/notes");
        // Stops the test before it would make links under a real /data folder.
        assertNotEquals("/data", Environment.getDataDirectory().getPath());
        link.getParentFile().mkdirs();
        // Removes a link left by an earlier run, since createSymbolicLink fails when the path
        // exists.
        Files.deleteIfExists(link.toPath());
        Files.createSymbolicLink(link.toPath(), activity.getDatabasePath("notes").toPath());
    }
}
