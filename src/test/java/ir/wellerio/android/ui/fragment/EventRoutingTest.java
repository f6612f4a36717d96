/*
 * Checks that BaseFragment routes an event to the fragment registered under the event's source
 * tag. Two Recorder fragments are added under their own tag names and log every event they
 * receive. One sends an event tagged for the other, then an event with an unregistered tag is sent
 * through the manager.
 */
package ir.wellerio.android.ui.fragment;

import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An event goes to the fragment whose tag is its source tag, and to no other.
 */
@RunWith(RobolectricTestRunner.class)
public class EventRoutingTest {

    @Test
    public void deliversToTheSourceTagOnly() {
        FragmentManager fragmentManager = Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // commitNow attaches both fragments before any event is sent.
        fragmentManager.beginTransaction().add(first, first.getTagName()).add(second, second.getTagName()).commitNow();

        // The event is sent from first but tagged for second, so only second records it.
        first.invokeOnEvent(new Event(second.getTagName()));
        assertTrue(first.events.isEmpty());
        assertEquals(1, second.events.size());

        // No fragment has the tag "gone", so neither list grows and no error is raised.
        BaseFragment.sendEvent(fragmentManager, new Event("gone"));
        assertEquals(0, first.events.size());
        assertEquals(1, second.events.size());
    }

    /**
     * Public and static with the implicit no-argument constructor, which the fragment manager
     * needs in order to recreate it.
     */
    public static class Recorder extends BaseFragment {
        final List<BaseEvent> events = new ArrayList<>();

        @Override
        public void onEvent(BaseEvent event) {
            events.add(event);
        }
    }

    static class Event extends BaseFragment.AbsEvent {
        Event(String sourceTag) {
            super(sourceTag);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }
}
