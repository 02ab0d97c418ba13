/*
 * Accessibility delegate whose behavior is chosen by mode, with owner holding the widget that mode
 * reads from. Mode 1 reports a toggle-group button's position and checked state. Mode 2 mirrors a
 * checkable image button's state into events and node info, and mode 3 sets a navigation item's
 * checkable flag. Mode 4 performs dismissal on a DismissibleBar. Every mode not matched in d,
 * including 4, advertises the dismiss action and marks the node dismissable.
 */
package app.material.behavior;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.bars.AccessibilityAction;
import app.bars.DismissibleBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class AccessibilityHelper extends k0.c_2 {
    public final Object owner;
    /**
     * Mode 1 expects a MaterialButtonToggleGroup owner, mode 2 a CheckableImageButton, mode 3 a
     * NavigationMenuItemView and mode 4 a DismissibleBar. A mismatched owner fails its cast with
     * ClassCastException when that branch runs.
     */
    public final int mode;

    public AccessibilityHelper(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 2:
                super.c(view, accessibilityEvent);
                // This is set after the base call, so the event carries the button's checked state
                // at the moment it is sent.
                accessibilityEvent.setChecked(((CheckableImageButton) this.owner).isChecked());
                return;
            default:
                super.c(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final boolean g(View view, int action, Bundle bundle) {
        boolean handled;
        switch (this.mode) {
            case 4:
                // 1048576 is the platform's dismiss action id, the same one the default branch of
                // d adds. Any other action goes to the base handler.
                if (action == 1048576) {
                    ((DismissibleBar) (AccessibilityAction) this.owner).dismiss(3);
                    handled = true;
                } else {
                    handled = super.g(view, action, bundle);
                }
                return handled;
            default:
                return super.g(view, action, bundle);
        }
    }

    @Override
    public final void d(View view, l0.l_2 nodeInfoCompat) {
        AccessibilityNodeInfo info = nodeInfoCompat.a;
        int mode = this.mode;
        Object owner = this.owner;
        View.AccessibilityDelegate accessibilityDelegate = this.a;
        switch (mode) {
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info);
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) owner;
                int toggleGroupField = MaterialButtonToggleGroup.D;
                group.getClass();
                // rowIndex counts the MaterialButton children before this view for which group.d
                // returns true, and the loop ends when the view itself is found. Example: with
                // children B0 (d true), B1 (d false) and B2, the query for B2 counts 1 and reports
                // index 1.
                int rowIndex = 0;
                int childIndex = 0;
                if ((view instanceof MaterialButton)) {
                    while (true) {
                        if (childIndex >= group.getChildCount()) {
                            break;
                        }
                        if (group.getChildAt(childIndex) == view) {
                            nodeInfoCompat.i(l0.k_2.a(0, 1, rowIndex, 1, ((MaterialButton) view).isChecked()));
                            return;
                        } else {
                            if ((group.getChildAt(childIndex) instanceof MaterialButton) && group.d(childIndex)) {
                                rowIndex++;
                            }
                            childIndex++;
                        }
                    }
                }
                // When the view is not found among the group's children, index -1 is reported.
                nodeInfoCompat.i(l0.k_2.a(0, 1, -1, 1, ((MaterialButton) view).isChecked()));
                return;
            case 2:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info);
                CheckableImageButton btn = (CheckableImageButton) owner;
                // The checkable flag is copied from btn.x on every query, so later changes to it
                // show up on the next query.
                info.setCheckable(btn.x);
                info.setChecked(btn.isChecked());
                return;
            case 3:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info);
                info.setCheckable(((NavigationMenuItemView) owner).R);
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info);
                // Advertises the dismiss action to accessibility services. Only mode 4's override
                // of g performs it; other modes pass it to the base class.
                nodeInfoCompat.a(1048576);
                info.setDismissable(true);
                return;
        }
    }
}
