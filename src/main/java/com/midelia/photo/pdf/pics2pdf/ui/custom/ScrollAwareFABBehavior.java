package com.midelia.photo.pdf.pics2pdf.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The purpose of this class is to create a custom behavior for a FAB to disappear/appear depending of scroll state.
 */
public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    /**
     * context and attrs are unused. This two-argument signature is what CoordinatorLayout needs to
     * create the behavior from a layout attribute.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    /**
     * Override this in order to control whether nested scrolls are accepted.
     *
     * @return true to accept the nested scroll
     */
    public boolean acceptsScroll() {
        return true;
    }

    /**
     * Override this in order to control what views we depend on. In this case we're only interested in
     * the FAB depending on whether or not a RecyclerView has scrolled.
     *
     * @param parent     The CoordinatorLayout parent view of the FAB
     * @param child      The FAB
     * @param dependency The view that may be depended on
     * @return true if we should react, false if not.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child,
                                       View dependency)
    {
        return isRecyclerView(dependency);
    }

    /**
     * Control which scrolling operations we're interested in. In this case, every nested scroll
     * is accepted.
     *
     * @param coordinatorLayout The CoordinatorLayout parent view of the FAB
     * @param child             The FAB
     * @param directTargetChild The direct child of the CoordinatorLayout that contains the nested scrolling Child
     * @param target            The nested child that initiated the nested scroll
     * @param nestedScrollAxes  The axes of scrolling within a nested scrolling task during this nested scroll
     * @return true if we should participate in the scroll, if not false.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                  FloatingActionButton child,
                                  View directTargetChild, View target,
                                  int nestedScrollAxes, int type) {

        // Every nested scroll is accepted, on either axis.
        return acceptsScroll();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

        // The call below runs only for touch-driven scrolls, not for non-touch ones such as
        // flings.
        if (type == ViewCompat.TYPE_TOUCH) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }

        // Only vertical consumption counts; horizontal values are ignored. A zero dy leaves the
        // visibility as it is.
        if (dyConsumed != 0) {
            // The visibility checks skip the call when the FAB is already in the wanted state.
            if (dyConsumed > 0
                    && child.getVisibility() == View.VISIBLE) {
                // User scrolled down and the FAB is currently visible -> hide the FAB
                child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                    @Override
                    public void onHidden(FloatingActionButton fab) {
                        // INVISIBLE rather than hide()'s GONE: CoordinatorLayout sends no nested
                        // scrolls to a GONE child, so the FAB could never come back.
                        fab.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (dyConsumed < 0
                    && child.getVisibility() != View.VISIBLE) {
                // User scrolled up and the FAB is currently not visible -> show the FAB
                child.show();
            }
        }
    }


    public boolean isRecyclerView(View target) {
        // instanceof is false for null, so a null view gives false.
        if (target instanceof RecyclerView)
            return true;
        else
            return false;
    }
}
