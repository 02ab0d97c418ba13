/*
 * Dispatches toolbar clicks on the trash screen by an action code fixed at construction: 0 goes
 * back, 1 toggles select-all, 2 opens a list dialog for the selected items, and any other code
 * launches a restore of them. Actions 1, 2 and the default first read the view model's
 * selectAllState to tell whether selection mode is on. The selection itself lives in the
 * activity's adapter, whose items, selected list and optional selectionUi are kept in step.
 */
package app.trash.ops;

import android.view.View;

import app.consts.Constants;
import kotlin.coroutines.Continuation;
import app.util.CoroutineUtils;
import app.files.util.AppHelpers;
import app.list.ListItem;
import app.trash.list.TrashItem;
import app.trash.list.TrashSelection;

import com.rennelio.all.ui.func.recycle.TrashBinAct;

import java.util.ArrayList;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Action code; every value other than 0, 1 or 2 falls into the restore branch.
     */
    public final int action;
    public final TrashBinAct activity;

    public ToolbarClickListener(TrashBinAct trashBinAct, int action) {
        this.action = action;
        this.activity = trashBinAct;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TrashBinAct activity = this.activity;
        switch (action) {
            case 0:
                Constants constants = TrashBinAct.helper;
                activity.onBackPressed();
                break;
            case 1:
                Constants constants2 = TrashBinAct.helper;
                // When selection mode is off, the first press only switches it on, leaving the
                // selection unchanged.
                if (((Boolean) activity.getViewModel().selectAllState.getValue()).booleanValue()) {
                    TrashSelection trashSelection = activity.adapter;
                    // Toggles the selection: if every item is already selected, all are cleared;
                    // otherwise all are selected. With 3 of 5 selected, selectAll is true, and the
                    // contains check adds only the 2 missing items, so none is listed twice.
                    boolean selectAll = !trashSelection.isAllSelected();
                    ArrayList selected = trashSelection.selected;
                    for (Object next : trashSelection.items) {
                        TrashItem x = (TrashItem) next;
                        x.checked = selectAll;
                        if (selectAll) {
                            if (!selected.contains(x)) {
                                selected.add(x);
                            }
                        } else {
                            selected.remove(x);
                        }
                    }
                    // Refreshes every row with a payload carrying the new checked state.
                    trashSelection.notifyItemRangeChanged(0, trashSelection.getItemCount(), CoroutineUtils.listOf(new ListItem[]{new ListItem(selectAll)}));
                    SelectionUi selectionUi = trashSelection.selectionUi;
                    if (selectionUi != null) {
                        // The selection UI is optional; when set, it receives the recomputed
                        // has-selection and all-selected flags after the toggle.
                        selectionUi.updateSelection(selected.size() > 0, trashSelection.isAllSelected());
                        return;
                    }
                    return;
                }
                activity.getViewModel().selectAllState.setValue(Boolean.TRUE);
                break;
            case 2:
                Constants constants3 = TrashBinAct.helper;
                if (((Boolean) activity.getViewModel().selectAllState.getValue()).booleanValue()) {
                    TrashSelection trashSelection2 = activity.adapter;
                    if (!trashSelection2.selected.isEmpty()) {
                        // Hands over a copy, so later selection changes don't alter the list the
                        // dialog was given.
                        activity.showListDialog(new ArrayList(trashSelection2.selected), true);
                        return;
                    }
                }
                // Reached when selection mode is off or nothing is selected.
                AppHelpers.showToast(2131887027);
                break;
            default:
                Constants constants4 = TrashBinAct.helper;
                if (((Boolean) activity.getViewModel().selectAllState.getValue()).booleanValue()) {
                    TrashSelection trashSelection3 = activity.adapter;
                    if (!trashSelection3.selected.isEmpty()) {
                        boolean safeDismiss = true;
                        // Restore runs in a coroutine tied to the activity's lifecycle scope,
                        // passing a snapshot of the selected list.
                        CoroutineUtils.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null, new RestoreFilesDispatchJob(activity, new ArrayList(trashSelection3.selected), safeDismiss, (Continuation) null), 3);
                        return;
                    }
                }
                // Same fallback as action 2 when there is nothing to restore.
                AppHelpers.showToast(2131887027);
                break;
        }
    }
}
