/*
 * Extends AppBarLayout's behaviour so that after the superclass applies each nested scroll or
 * pre-scroll step, stopFlingAtEnd checks whether a fling is still pushing the bar at an end it has
 * reached, and if so ends the target's non-touch nested scroll.
 */
package com.obmelor.juwan.widget;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * AppBarLayout behaviour that ends a fling of the scrolling child once the bar has reached either
 * end, so the bar does not keep bouncing against the list.
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Super runs first so the offset read below already includes this step; here only the
        // unconsumed part of dy is checked.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopFlingAtEnd(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                  int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopFlingAtEnd(dy, child, target, type);
    }

    /**
     * Only a fling (non-touch scroll) is stopped: upward at the fully expanded offset 0, downward
     * at the fully collapsed offset.
     */
    private void stopFlingAtEnd(int dy, AppBarLayout child, View target, int type) {
        if (type != ViewCompat.TYPE_NON_TOUCH) {
            return;
        }
        int offset = getTopAndBottomOffset();
        // Offsets run from 0 (expanded) to minus the total scroll range (collapsed); with a range
        // of 300, a positive dy at -300 or a negative dy at 0 stops the fling.
        if ((dy < 0 && offset == 0) || (dy > 0 && offset == -child.getTotalScrollRange())) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
    }
}
