package ir.wellerio.android.ui.fragment;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import ir.wellerio.android.ui.fragment.content.FragmentDelegate;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A fragment that is its own {@link FragmentDelegate}. Fragments find each other by tag: an event
 * carries the tag of the fragment it is meant for.
 */
public abstract class BaseFragment extends Fragment implements FragmentDelegate {

    private static final AtomicInteger sCounter = new AtomicInteger();

    private String mTagName;

    /**
     * The tag this fragment is added under. Once added, it is the fragment manager's own tag, so
     * it stays the same when the fragment is recreated.
     */
    @Override
    public String getTagName() {
        if (mTagName == null) {
            mTagName = getTag() != null ? getTag() : getClass().getName() + "#" + sCounter.incrementAndGet();
        }
        return mTagName;
    }

    public FragmentDelegate getDelegate() {
        return this;
    }

    /**
     * Hands the event to the fragment whose tag is the event's source tag.
     */
    public void invokeOnEvent(AbsEvent event) {
        sendEvent(getFragmentManager(), event);
    }

    /**
     * Delivers the event to the fragment added under its source tag, if that fragment is still
     * there.
     */
    public static void sendEvent(FragmentManager fragmentManager, AbsEvent event) {
        Fragment fragment = fragmentManager.findFragmentByTag(event.getSourceTag());
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onEvent(event);
        }
    }

    /**
     * Fragments are stacked on each other, so a view that takes the clicks keeps them from the
     * fragment below.
     */
    protected void avoidPassingClicksToParent(View view) {
        view.setClickable(true);
    }

    /**
     * Whether this fragment is the top entry of the back stack.
     */
    public boolean isTop() {
        FragmentManager fragmentManager = getFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        return count > 0 && getTagName().equals(fragmentManager.getBackStackEntryAt(count - 1).getName());
    }

    public interface BaseEvent {
    }

    /**
     * An event that knows the tag of the fragment it goes to, and survives in a Bundle.
     */
    public abstract static class AbsEvent implements BaseEvent, Parcelable {

        private final String mSourceTag;

        public AbsEvent(String sourceTag) {
            mSourceTag = sourceTag;
        }

        protected AbsEvent(Parcel in) {
            mSourceTag = in.readString();
        }

        public String getSourceTag() {
            return mSourceTag;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mSourceTag);
        }
    }
}
