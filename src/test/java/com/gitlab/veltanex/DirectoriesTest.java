/*
 * Drives directory browsing, creation, renaming, deletion and the list's failure screen through
 * the app's views. Each test starts at the root listing titled Notes and acts through the floating
 * button, rows, long-press options and toolbar. It then waits for the screen title or the listed
 * rows to settle. The deletion and load-failure tests also open the notes database directly.
 */
package com.gitlab.veltanex;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gitlab.veltanex.ui.fragment.dialog.CreateDirectoryDialogFragment;

import ir.wellerio.android.ui.fragment.dialog.AlertDialogFragment;
import ir.wellerio.android.ui.fragment.dialog.OptionDialogFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DirectoriesTest extends AppTestCase {

    @Test
    public void browsesIntoADirectoryAndBackOutToClose() {
        createDirectory("Work");
        View row = row("Work");
        // A new row shows a non-empty date and time.
        assertFalse(text(row, R.id.datetime).isEmpty());
        row.performClick();
        waitUntil(() -> title().equals("Work"));
        assertTrue(top().hasHomeAsUp());
        // A newly made directory lists no rows.
        waitUntil(() -> list().getAdapter().getItemCount() == 0);

        activity.onBackPressed();
        waitUntil(() -> title().equals("Notes"));
        // Back returns to the root, whose only row is still Work.
        assertEquals(Collections.singletonList("Work"), rowTitles());

        row("Work").performClick();
        waitUntil(() -> title().equals("Work"));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton, so clicking each image button taps
        // the up arrow and returns to Notes.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        waitUntil(() -> title().equals("Notes"));

        activity.onBackPressed();
        // Back on the root screen ends the activity instead of popping a screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void createsADirectoryWhereItWasAskedForAndRefusesAnEmptyName() {
        floatingAction(R.id.first_fab);
        CreateDirectoryDialogFragment dialog = dialog(CreateDirectoryDialogFragment.class);
        // Committing an empty name shows the field's error and leaves the dialog open.
        dialog.getView().findViewById(R.id.commit).performClick();
        idle();
        assertEquals("Enter a name", ((TextInputLayout) dialog.getView().findViewById(R.id.input_layout_directory))
                .getError().toString());
        assertTrue(showing(CreateDirectoryDialogFragment.class));
        ((EditText) dialog.getView().findViewById(R.id.input_directory)).setText("Outer");
        dialog.getView().findViewById(R.id.commit).performClick();
        waitUntil(() -> rowTitles().contains("Outer"));
        // With a valid name, the dialog is gone once the row appears.
        assertFalse(showing(CreateDirectoryDialogFragment.class));

        row("Outer").performClick();
        waitUntil(() -> title().equals("Outer"));
        // Made while Outer is on top, Inner goes inside it, so the root still lists only Outer.
        createDirectory("Inner");
        activity.onBackPressed();
        waitUntil(() -> title().equals("Notes"));
        assertEquals(Collections.singletonList("Outer"), rowTitles());
    }

    @Test
    public void renamesADirectoryFromItsOptions() {
        createDirectory("Draft");
        option("Draft", "Rename");
        CreateDirectoryDialogFragment dialog = dialog(CreateDirectoryDialogFragment.class);
        EditText name = dialog.getView().findViewById(R.id.input_directory);
        // The rename dialog is the create dialog, filled with the current name.
        assertEquals("Draft", name.getText().toString());
        name.setText("Final");
        dialog.getView().findViewById(R.id.commit).performClick();
        // Exactly one row, now Final, shows that the rename changed the row instead of adding one.
        waitUntil(() -> rowTitles().equals(Collections.singletonList("Final")));
    }

    @Test
    public void deletesADirectoryWithAllItHolds() {
        createDirectory("Keep");
        createDirectory("Old");
        row("Old").performClick();
        waitUntil(() -> title().equals("Old"));
        createDirectory("Nested");
        activity.onBackPressed();
        waitUntil(() -> title().equals("Notes"));

        option("Old", "Delete");
        AlertDialogFragment alert = dialog(AlertDialogFragment.class);
        assertEquals("Delete this directory and all it holds?", text(alert.getView(), R.id.description));
        alert.getView().findViewById(R.id.commit).performClick();
        waitUntil(() -> rowTitles().equals(Collections.singletonList("Keep")));

        // Counts the tables directly, so the test sees what the delete removed from the database
        // and not only from the list.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(activity.getDatabasePath("notes").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, DatabaseUtils.queryNumEntries(database, "directories"));
        assertEquals(1, DatabaseUtils.queryNumEntries(database, "relations"));
        database.close();
    }

    @Test
    public void showsAFailedLoadWithRetryAndRefreshesOnSwipe() {
        View tryAgain = activity.findViewById(R.id.try_again);
        // The cover hides once the first load has arrived.
        waitUntil(() -> tryAgain.getVisibility() == View.GONE);

        SQLiteDatabase database = SQLiteDatabase.openDatabase(activity.getDatabasePath("notes").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        database.execSQL("ALTER TABLE relations RENAME TO hidden");
        // With relations renamed, the refresh is expected to fail and show the message with
        // progress hidden.
        swipeDown();
        waitUntil(() -> tryAgain.getVisibility() == View.VISIBLE
                && tryAgain.findViewById(R.id.try_again_layout).getVisibility() == View.VISIBLE);
        assertFalse(text(tryAgain, R.id.try_again_message).isEmpty());
        assertEquals(View.GONE, tryAgain.findViewById(R.id.progress_bar).getVisibility());

        // The table is restored and the database closed before the retry, so the next load can
        // succeed.
        database.execSQL("ALTER TABLE hidden RENAME TO relations");
        database.close();
        tryAgain.findViewById(R.id.try_again_button).performClick();
        // The retry listener shows progress before refreshing, so the spinner is visible right
        // after the click.
        assertEquals(View.VISIBLE, tryAgain.findViewById(R.id.progress_bar).getVisibility());
        waitUntil(() -> tryAgain.getVisibility() == View.GONE);
    }

    private void option(String row, String option) {
        // A long press opens the row's options. The option is found by its text, clicked, and the
        // looper idled so its dialog can open; no match fails the test.
        row(row).performLongClick();
        OptionDialogFragment options = dialog(OptionDialogFragment.class);
        LinearLayout items = options.getView().findViewById(R.id.list);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (option.equals(text(items.getChildAt(i), R.id.item))) {
                items.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private void swipeDown() {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list().getParent();
        // The layout gives the swipe view a size, so the touch positions fall inside it.
        swipe.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        swipe.layout(0, 0, 480, 800);
        long time = SystemClock.uptimeMillis();
        // A press near the top, moves down in 20-pixel steps to 700, then a release form a pull
        // that the layout takes as a refresh, which the assertion checks.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 700; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 700, 0));
        assertTrue(swipe.isRefreshing());
        // The spinner's animation, which Robolectric does not draw, ends by calling the listener.
        try {
            // Reads the private listener field, which holds the listener BaseRecyclerFragment set;
            // its onRefresh reloads the list.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
