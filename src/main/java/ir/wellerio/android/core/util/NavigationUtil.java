package ir.wellerio.android.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.app.FragmentManager;

import ir.wellerio.android.R;
import ir.wellerio.android.ui.fragment.content.BaseContentFragment;

import javax.inject.Inject;

/**
 * Keeps the content screens as a stack of fragments over each other in the activity's content
 * container. Each one is added under its tag name, and its back-stack entry carries the same name.
 */
public class NavigationUtil {

    Context mContext;
    Resources mResources;
    Handler mHandler;

    private boolean mAnimatingPopBackStack;

    @Inject
    NavigationUtil() {
    }

    public void startContentFragment(FragmentManager fragmentManager, BaseContentFragment fragment) {
        String tag = fragment.getTagName();
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, 0, 0, android.R.anim.fade_out)
                .add(R.id.content_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * The fragment of the top back-stack entry, or null when the stack is empty.
     */
    public BaseContentFragment findTopFragment(FragmentManager fragmentManager) {
        int count = fragmentManager.getBackStackEntryCount();
        if (count == 0) {
            return null;
        }
        String tag = fragmentManager.getBackStackEntryAt(count - 1).getName();
        return (BaseContentFragment) fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Pops the fragment's entry and all above it. Until its fade-out ends,
     * {@link #isAnimatingPopBackStack()} says so.
     */
    public void popBackStack(FragmentManager fragmentManager, BaseContentFragment fragment) {
        mAnimatingPopBackStack = true;
        fragmentManager.popBackStack(fragment.getTagName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAnimatingPopBackStack = false;
            }
        }, mResources.getInteger(android.R.integer.config_mediumAnimTime));
    }

    public boolean isAnimatingPopBackStack() {
        return mAnimatingPopBackStack;
    }
}
