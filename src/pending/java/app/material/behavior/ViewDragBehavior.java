/*
 * Drag-tracking behavior that follows one active pointer vertically. f claims a move while
 * dragging once it passes the touch slop, and feeds every non-down event to the velocity tracker.
 * q follows pointer changes. On a cancel, or on an up without a tracker, it clears the drag state
 * and releases the tracker. f and q share lastY, activePointerId, dragging and velocityTracker.
 */
package app.material.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.callback.Callback;

public abstract class ViewDragBehavior extends OffsetBehavior {
    public int lastY;
    /**
     * -1 means no pointer is being followed.
     */
    public int activePointerId;
    public VelocityTracker velocityTracker;
    public boolean dragging;
    /**
     * -1 until the first call to f reads the scaled slop from ViewConfiguration.
     */
    public int touchSlop;

    public ViewDragBehavior() {
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    @Override
    public final boolean f(CoordinatorLayout coordinatorLayout, View child, MotionEvent ev) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        if (ev.getActionMasked() == 2 && this.dragging) {
            int pointerId = this.activePointerId;
            if (pointerId == -1) {
                return false;
            }
            int pointerIndex = ev.findPointerIndex(pointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) ev.getY(pointerIndex);
            // Example: with lastY 100 and slop 8, y 109 differs by 9, so the move is claimed and
            // lastY becomes 109. y 108 differs by only 8, is not past the slop, and falls through
            // to return false.
            if (Math.abs(y - this.lastY) > this.touchSlop) {
                this.lastY = y;
                return true;
            }
        }
        // Every action except down (0) is recorded in the tracker, if one exists, and is not
        // claimed.
        if (ev.getActionMasked() != 0) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(ev);
            }
            return false;
        }
        this.activePointerId = -1;
        ev.getX();
        ev.getY();
        Callback.handle(child);
        throw null;
    }

    @Override
    public final boolean q(View child, MotionEvent ev) {
        int actionMasked = ev.getActionMasked();
        int pointerIndex = 1;
        resetBlock: {
            // Action codes: 1 up, 2 move, 3 cancel, 6 secondary pointer up. Any other action skips
            // the reset and only feeds the tracker.
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    int movePointerIndex = ev.findPointerIndex(this.activePointerId);
                    if (movePointerIndex != -1) {
                        this.lastY = (int) ev.getY(movePointerIndex);
                        com.mbridge.msdk.activity.a_2.w(child);
                        throw null;
                    }
                    return false;
                }
                if (actionMasked != 3) {
                    if (actionMasked != 6) {
                        break resetBlock;
                    }
                    // A secondary pointer went up: switch to the other one.
                    if (ev.getActionIndex() != 0) {
                        // If the lifted pointer was at index 0, the pointer at index 1 takes over;
                        // otherwise index 0 does. Adding 0.5 before the int cast rounds y, so
                        // 120.6 becomes 121.
                        pointerIndex = 0;
                    }
                    this.activePointerId = ev.getPointerId(pointerIndex);
                    this.lastY = (int) (ev.getY(pointerIndex) + 0.5F);
                    break resetBlock;
                }
            } else {
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Velocity is computed in pixels per second, using 1000 ms units, for the
                    // active pointer.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityTracker.getYVelocity(this.activePointerId);
                    com.mbridge.msdk.activity.a_2.w(child);
                    throw null;
                }
            }
            // Reached on a cancel, or on an up when no tracker exists. The tracker is recycled and
            // nulled here, so the addMovement below is skipped and false is returned.
            this.dragging = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return this.dragging;
    }

    /**
     * The argument is ignored; 0 is passed to the superclass.
     */
    public ViewDragBehavior(int i) {
        super(0);
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

}
