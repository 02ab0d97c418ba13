/*
 * Flips the selected flag of one DocumentItem and then updates the owner. kind 0 means the target
 * is a BaseSelectFragment, kind 1 means a DocumentFragment, and any other kind does nothing. A
 * target of the wrong type fails the cast.
 */
package app.docs.fragment;

import app.browse.DocumentFragment;
import app.mime.DocumentItem;
import app.support.Analytics;
import base.DialogContent;
import app.list.ItemSelectListener;

/** Toggles the selection of the item at a position and refreshes the owner. */
public final class ItemToggleListener implements ItemSelectListener {
    public final int kind;
    public final DialogContent target;

    public ItemToggleListener(DialogContent target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void toggleItem(int n) {
        switch (this.kind) {
            case 0: {
                BaseSelectFragment fragment = (BaseSelectFragment) this.target;
                ((DocumentItem) fragment.getItems(fragment.tab.position).get(n)).selected ^= true;
                fragment.getViewModel().refresh();
                return;
            }
            case 1: {
                DocumentFragment documentFragment = (DocumentFragment) this.target;
                ((DocumentItem) documentFragment.getViewModel().getItems().get(n)).selected ^= true;
                // Unlike kind 0, this branch does not refresh a view model. It calls update on the
                // Analytics singleton instead.
                Analytics.getInstance().update();
                return;
            }
            default:
                return;
        }
    }
}
