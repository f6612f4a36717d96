/*
 * Drives the notes editor end to end through the app's real activity, using AppTestCase's helpers
 * to wait, find rows and read dialogs. Each test opens the editor from the second floating action
 * and fills the title and body fields. It applies styles by setting a body selection and clicking
 * a style option. It then acts through toolbar menu items or the back key, and checks the editor's
 * notice, its error view or the listing's rows. The private helpers at the bottom wrap these
 * steps, and saveNote leaves the app back on the listing with one bold note stored.
 */
package com.gitlab.veltanex;

import android.graphics.Typeface;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import ir.wellerio.android.ui.fragment.dialog.AlertDialogFragment;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NotesTest extends AppTestCase {

    @Test
    public void writesAStyledNoteThatTheListingThenShows() {
        openNewNote();
        type("Groceries", "milk and bread");
        // In the body "milk and bread", 0..4 is "milk", and the selection of 9..14 below is
        // "bread".
        select(0, 4);
        editor().findViewById(R.id.bold_text_option).performClick();
        select(9, 14);
        editor().findViewById(R.id.italicize_text_option).performClick();
        menu(R.id.save);
        waitUntil(() -> notified("Note created"));
        // Delete only appears once the note exists; refusesToSaveAnEmptyNote checks that it stays
        // hidden when the save fails.
        assertTrue(menuItem(R.id.delete).isVisible());
        // Opening the menu prepares it again; it still holds save and delete once each.
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        ((MenuBuilder) menu).changeMenuMode();
        assertEquals(2, menu.size());

        activity.onBackPressed();
        waitUntil(() -> title().equals("Notes") && rowTitles().contains("Groceries"));
        View row = row("Groceries");
        // The row's summary shows the body's plain text without its bold and italic styling, and
        // trim allows for surrounding whitespace.
        assertEquals("milk and bread", text(row, R.id.summery).trim());
        assertFalse(text(row, R.id.datetime).isEmpty());
    }

    @Test
    public void editsANoteKeepingItsStyles() {
        saveNote("Plan", "first step");
        row("Plan").performClick();
        waitUntil(() -> title().equals("Edit note"));
        assertEquals("Plan", field(R.id.note_title).getText().toString());
        Spanned body = field(R.id.note_description).getText();
        assertEquals("first step", body.toString());
        // saveNote bolded 0..5 of "first step", so reopening the note must give back exactly one
        // bold span, covering "first".
        StyleSpan[] spans = body.getSpans(0, body.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(0, body.getSpanStart(spans[0]));
        assertEquals(5, body.getSpanEnd(spans[0]));

        field(R.id.note_title).setText("Plan B");
        menu(R.id.save);
        waitUntil(() -> notified("Note edited"));
        activity.onBackPressed();
        // A single row titled "Plan B" shows that the edit replaced the stored note rather than
        // adding a second one.
        waitUntil(() -> title().equals("Notes") && rowTitles().equals(Collections.singletonList("Plan B")));
    }

    @Test
    public void deletesANoteFromItsEditor() {
        saveNote("Old", "gone soon");
        row("Old").performClick();
        waitUntil(() -> title().equals("Edit note"));
        // The delete item may become visible only after the editor's title changes, so the test
        // waits for it before invoking it.
        waitUntil(() -> menuItem(R.id.delete).isVisible());
        menu(R.id.delete);
        waitUntil(() -> title().equals("Notes") && rowTitles().isEmpty());
    }

    @Test
    public void leavingUnsavedAsksAndSavesOnCommitOrDropsOnIgnore() {
        openNewNote();
        // A title with an empty body is enough for the note to count as unsaved and, on commit, to
        // be stored.
        type("Kept", "");
        activity.onBackPressed();
        AlertDialogFragment alert = dialog(AlertDialogFragment.class);
        assertEquals("This note is not saved. Save it?", text(alert.getView(), R.id.description));
        alert.getView().findViewById(R.id.commit).performClick();
        waitUntil(() -> title().equals("Notes") && rowTitles().equals(Collections.singletonList("Kept")));

        openNewNote();
        type("Dropped", "");
        activity.onBackPressed();
        dialog(AlertDialogFragment.class).getView().findViewById(R.id.neutral).performClick();
        waitUntil(() -> title().equals("Notes"));
        // idle() runs before the listing is read; the neutral button must leave "Kept" as the only
        // row.
        idle();
        assertEquals(Collections.singletonList("Kept"), rowTitles());
    }

    @Test
    public void refusesToSaveAnEmptyNote() {
        openNewNote();
        menu(R.id.save);
        idle();
        View error = editor().findViewById(R.id.error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("A note needs a title or some text", text(editor(), R.id.error));
        // Delete stays hidden, which shows the failed save stored nothing.
        assertFalse(menuItem(R.id.delete).isVisible());
    }

    @Test
    public void styleButtonsToggleAndSplitSpansOnTheSelection() {
        openNewNote();
        type("", "abcdefghij");
        // This bolds "cdefgh". Clicking again over "ef" removes bold there and splits the span in
        // two, over "cd" and "gh".
        select(2, 8);
        editor().findViewById(R.id.bold_text_option).performClick();
        select(4, 6);
        editor().findViewById(R.id.bold_text_option).performClick();
        Spanned body = field(R.id.note_description).getText();
        StyleSpan[] spans = body.getSpans(0, body.length(), StyleSpan.class);
        assertEquals(2, spans.length);
        assertEquals("ab<b>cd</b>ef<b>gh</b>ij", boldRanges(body));

        // The selection "defg" holds bold d and g and plain e and f. The click clears bold from
        // the whole selection rather than filling it, so only c and h stay bold.
        select(3, 7);
        editor().findViewById(R.id.bold_text_option).performClick();
        assertEquals("ab<b>c</b>defg<b>h</b>ij", boldRanges(field(R.id.note_description).getText()));

        // The same happens over 2..8 when only c and h are bold: every span is removed.
        select(2, 8);
        editor().findViewById(R.id.bold_text_option).performClick();
        assertEquals(0, field(R.id.note_description).getText().getSpans(0, 10, StyleSpan.class).length);
    }

    @Test
    public void aSavedNoteChangedAgainCountsAsUnsaved() {
        openNewNote();
        type("Draft", "text");
        menu(R.id.save);
        waitUntil(() -> notified("Note created"));
        field(R.id.note_description).append(" more");
        activity.onBackPressed();
        dialog(AlertDialogFragment.class);
        // The screen still reads "New note" after the first save, and the dialog keeps the editor
        // open.
        assertEquals("New note", title());
    }

    private void openNewNote() {
        // second_fab is the floating action labelled "Create note".
        floatingAction(R.id.second_fab);
        waitUntil(() -> title().equals("New note") && editor() != null);
    }

    /**
     * Bolds the body's first five characters, so the body needs at least five characters for
     * setSelection. It then returns to the listing and waits for the new row.
     */
    private void saveNote(String title, String body) {
        openNewNote();
        type(title, body);
        select(0, 5);
        editor().findViewById(R.id.bold_text_option).performClick();
        menu(R.id.save);
        waitUntil(() -> notified("Note created"));
        activity.onBackPressed();
        waitUntil(() -> title().equals("Notes") && rowTitles().contains(title));
    }

    private View editor() {
        return top().getView();
    }

    private EditText field(int id) {
        return editor().findViewById(id);
    }

    private void type(String title, String body) {
        field(R.id.note_title).setText(title);
        field(R.id.note_description).setText(body);
    }

    private void select(int start, int end) {
        field(R.id.note_description).setSelection(start, end);
    }

    private boolean notified(String message) {
        View notify = editor().findViewById(R.id.notify);
        // Requires both visibility and the exact message, so a different notice that is still
        // showing does not match.
        return notify.getVisibility() == View.VISIBLE && message.equals(text(editor(), R.id.notify));
    }

    private MenuItem menuItem(int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /**
     * performIdentifierAction runs the item's action as if it were picked from the menu, with no
     * flags and without opening the overflow.
     */
    private void menu(int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /**
     * Renders text with <b> and </b> where span coverage starts and stops, and any StyleSpan
     * counts, italic included. For example, "abcdefghij" with spans on 2..4 and 6..8 gives
     * "ab<b>cd</b>ef<b>gh</b>ij". A run that reaches the end of the text gets no closing tag.
     */
    private static String boldRanges(Spanned text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Each character is checked with a one-character query and compared with the previous
            // character to find the edges.
            boolean bold = text.getSpans(i, i + 1, StyleSpan.class).length > 0;
            boolean before = i > 0 && text.getSpans(i - 1, i, StyleSpan.class).length > 0;
            if (bold && !before) out.append("<b>");
            if (!bold && before) out.append("</b>");
            out.append(text.charAt(i));
        }
        return out.toString();
    }
}
