/*
 * Coordinator behavior that lays out its child, then keeps a vertical offset on it through a
 * ViewOffsetHelper created on the first call to g. An offset placed in pendingOffset before layout
 * is applied once on the next layout and then cleared.
 */
package app.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class OffsetBehavior extends x.a_2 {
    public ViewOffsetHelper viewHelper;
    public int pendingOffset;

    public OffsetBehavior() {
        this.pendingOffset = 0;
    }

    @Override
    public boolean g(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChild(coordinatorLayout, view, layoutDirection);
        if (this.viewHelper == null) {
            this.viewHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper helper = this.viewHelper;
        View helperView = helper.view;
        // The base position is captured after layout and before the offsets are reapplied, because
        // applyOffsets measures movement from it.
        helper.layoutTop = helperView.getTop();
        helper.layoutLeft = helperView.getLeft();
        this.viewHelper.applyOffsets();
        int pending = this.pendingOffset;
        // Zero means nothing is queued. Example: a pendingOffset of 40 sets targetOffset to 40,
        // reapplies it and resets pendingOffset to 0.
        if (pending != 0) {
            ViewOffsetHelper pendingHelper = this.viewHelper;
            if (pendingHelper.targetOffset != pending) {
                pendingHelper.targetOffset = pending;
                pendingHelper.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        coordinatorLayout.p(layoutDirection, child);
    }

    /**
     * The argument is ignored; 0 is always passed to the superclass.
     */
    public OffsetBehavior(int i) {
        super(0);
        this.pendingOffset = 0;
    }

}
