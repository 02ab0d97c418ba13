/*
 * Moves a view so its top sits targetOffset below the recorded layoutTop and its left returns to
 * layoutLeft.
 */
package app.material.behavior;

import android.view.View;

import app.tags.a1_2;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int targetOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View view = this.view;
        // Only the remaining difference is passed: with layoutTop 100, a current top of 110 and
        // targetOffset 30, it passes 20.
        a1_2.l(this.targetOffset - (view.getTop() - this.layoutTop), view);
        a1_2.k(0 - (view.getLeft() - this.layoutLeft), view);
    }

}
