/*
 * Updates the selection toolbar: the select-all button's selected state follows allSelected, and
 * the action button is fully opaque when something is selected and half transparent otherwise.
 */
package app.trash.ops;

import com.rennelio.all.ui.func.recycle.TrashBinAct;

public final class SelectionUi {
    public final TrashBinAct activity;

    public SelectionUi(TrashBinAct trashBinAct) {
        this.activity = trashBinAct;
    }

    public final void updateSelection(boolean hasSelection, boolean allSelected) {
        TrashBinAct activity = this.activity;
        TrashBinAct.bindingOf(activity).toolbar.selectAll.setSelected(allSelected);
        TrashBinAct.bindingOf(activity).actionBar.actionButton.setAlpha(hasSelection ? 1.0f : 0.5f);
    }
}
