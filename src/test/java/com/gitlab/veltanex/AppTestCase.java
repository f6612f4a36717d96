/*
 * Base for tests that drive the app through its real views under Robolectric. Before each test a
 * new MainActivity is built and started. The helpers find the top screen from the fragment back
 * stack and read its rows by laying the list out. They wait by alternating short real sleeps,
 * which let background work go on, with runs of the main looper's queued tasks.
 */
package com.gitlab.veltanex;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gitlab.veltanex.ui.activity.MainActivity;
import com.gitlab.veltanex.ui.fragment.dialog.CreateDirectoryDialogFragment;

import ir.wellerio.android.ui.fragment.content.AbsRecyclerContentFragment;
import ir.wellerio.android.ui.fragment.content.BaseContentFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does (ApplicationLauncher, then MainActivity) and drives it
 * through its views, letting the main looper and the worker threads run between steps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views and first screen exist when each test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Lets the main looper run, with the clock moving on, until the condition holds.
     */
    protected void waitUntil(BooleanSupplier condition) {
        // Gives up after ten seconds of real time; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                // The real sleep lets worker threads progress; idling 50 ms then moves the
                // looper's clock and runs what is due.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    protected void idle() {
        // Runs the main-looper tasks due within one second of clock time, without waiting for
        // other threads.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Opens the floating button's menu and taps one of its actions.
     */
    protected void floatingAction(int fabId) {
        activity.findViewById(R.id.fab).performClick();
        activity.findViewById(fabId).performClick();
        idle();
    }

    /**
     * The dialog of that class once it shows.
     */
    protected <T extends Fragment> T dialog(Class<T> dialogClass) {
        waitUntil(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(dialogClass.getName());
            // The fragment is found by its class-name tag, the tag BaseDialogFragment.show uses,
            // as soon as the show transaction runs. Waiting for its view as well makes sure the
            // views the tests click exist.
            return fragment != null && fragment.getView() != null;
        });
        return dialogClass.cast(activity.getSupportFragmentManager().findFragmentByTag(dialogClass.getName()));
    }

    protected boolean showing(Class<? extends Fragment> dialogClass) {
        return activity.getSupportFragmentManager().findFragmentByTag(dialogClass.getName()) != null;
    }

    /**
     * Makes a directory in the listing on top, as a user does, and waits for its row.
     */
    protected void createDirectory(String name) {
        floatingAction(R.id.first_fab);
        View dialog = dialog(CreateDirectoryDialogFragment.class).getView();
        ((EditText) dialog.findViewById(R.id.input_directory)).setText(name);
        dialog.findViewById(R.id.commit).performClick();
        waitUntil(() -> rowTitles().contains(name));
    }

    protected String title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    protected BaseContentFragment top() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The top screen is the last back-stack entry, whose name is also its fragment's tag; this
        // fails when the back stack is empty.
        String tag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        return (BaseContentFragment) fragmentManager.findFragmentByTag(tag);
    }

    protected RecyclerView list() {
        AbsRecyclerContentFragment<?, ?> fragment = (AbsRecyclerContentFragment<?, ?>) top();
        // getRecyclerFragment is null until its add has been committed, so this throws if called
        // too early.
        return (RecyclerView) fragment.getRecyclerFragment().getView().findViewById(R.id.list);
    }

    /**
     * The titles of the rows the top listing shows.
     */
    protected List<String> rowTitles() {
        RecyclerView list = list();
        // Measuring and laying out at 480 by 2000 pixels makes the list create its row views now.
        // Only rows that fit in those 2000 pixels become children and are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.title));
        }
        return titles;
    }

    protected View row(String title) {
        int index = rowTitles().indexOf(title);
        if (index < 0) {
            throw new AssertionError("no row " + title);
        }
        // The index matches because it is the same list and no layout has happened since
        // rowTitles.
        return list().getChildAt(index);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
