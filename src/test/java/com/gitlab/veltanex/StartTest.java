/*
 * Checks the app's first screen on an empty database. The toolbar is titled "Notes" and has a
 * navigation icon, the list is empty and the retry view is hidden, and the drawer has its two
 * backup entries. Tapping the main floating action shows two more, each with a label.
 */
package com.gitlab.veltanex;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void opensOnTheEmptyRootWithDrawerAndFloatingActions() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Notes", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        waitUntil(() -> list().getAdapter().getItemCount() == 0
                && activity.findViewById(R.id.try_again).getVisibility() == View.GONE);

        NavigationView drawer = activity.findViewById(R.id.nav_view);
        assertEquals("Export backup", drawer.getMenu().findItem(R.id.export_database).getTitle());
        assertEquals("Import backup", drawer.getMenu().findItem(R.id.import_database).getTitle());

        // The main fab opens the two actions, and idle() runs before their labels and icons are
        // read.
        activity.findViewById(R.id.fab).performClick();
        idle();
        assertEquals("Create directory", text(activity.findViewById(R.id.first_actions_layout), R.id.first_label));
        assertEquals("Create note", text(activity.findViewById(R.id.second_actions_layout), R.id.second_label));
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.first_fab)).getDrawable());
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.second_fab)).getDrawable());
        assertTrue(activity.findViewById(R.id.first_fab).isClickable());
    }
}
