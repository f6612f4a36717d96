/*
 * A CoordinatorLayout behavior that scales its view to zero on downward nested scrolling and back
 * to one on upward scrolling. It records the view at layout so the two setters can restore full
 * size when the screen's settings change. It takes part only in vertical nested scrolls, and only
 * while both flags are on.
 */
package com.gitlab.veltanex.ui.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shrinks the floating buttons away while the content scrolls down and grows them back when it
 * scrolls up, on screens whose toolbar scrolls and that show the buttons.
 */
public class ShrinkBehavior extends CoordinatorLayout.Behavior<View> {

    private boolean mShowFloatingActionButton = true;
    private boolean mScrollToolbar = true;
    /**
     * Recorded at layout; null until the first layout, and while it is null grow does nothing.
     */
    private View mChild;

    public ShrinkBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowFloatingActionButton(boolean showFloatingActionButton) {
        mShowFloatingActionButton = showFloatingActionButton;
        grow();
    }

    public void setScrollToolbar(boolean scrollToolbar) {
        mScrollToolbar = scrollToolbar;
        grow();
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        mChild = child;
        // Returning false leaves positioning to CoordinatorLayout; this method only captures the
        // view.
        return false;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return mShowFloatingActionButton && mScrollToolbar && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        if (dyConsumed != 0) {
            // Any positive consumed distance scales to 0 and any negative one to 1, whatever its
            // size; for example, dy 3 and dy 300 both hide the view.
            float scale = dyConsumed > 0 ? 0 : 1;
            child.animate().scaleX(scale).scaleY(scale).start();
        }
    }

    /**
     * A screen change brings the buttons back to full size.
     */
    private void grow() {
        if (mChild != null) {
            mChild.animate().scaleX(1).scaleY(1).start();
        }
    }
}
