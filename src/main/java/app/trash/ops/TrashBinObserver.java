/*
 * Flow collector that applies trash-bin state to the screen, with the mode chosen at construction.
 * Mode 0 receives the boolean selection-mode flag from ObserveSelectionJob; any other mode treats
 * the value as the list of trash files, as CollectStateJob does with mode 1. Both paths rewrite
 * the adapter's items, selected list or checked flags and then refresh the SelectionUi, so the
 * toolbar matches the adapter after each emission. emit does all its work synchronously and
 * returns Unit without suspending.
 */
package app.trash.ops;

import com.amaze.trashbin.TrashBinFile;
import com.rennelio.all.ui.func.recycle.TrashBinAct;

import app.binding.TrashBinBinding;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.util.CoroutineUtils;
import app.files.util.AppHelpers;
import kotlinx.coroutines.flow.FlowCollector;
import app.list.ListItem;
import app.trash.list.TrashItem;
import app.trash.list.TrashSelection;

import java.util.ArrayList;
import java.util.List;

public final class TrashBinObserver implements FlowCollector {
    public final int mode;
    public final TrashBinAct activity;

    public TrashBinObserver(TrashBinAct trashBinAct, int mode) {
        this.mode = mode;
        this.activity = trashBinAct;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int mode = this.mode;
        TrashBinAct activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                activity.backCallback.setEnabled(booleanValue);
                ((TrashBinBinding) activity.getBinding()).toolbar.selectAll.setImageResource(booleanValue ? 2131231847 : 2131231802);
                TrashSelection trashSelection = activity.adapter;
                trashSelection.selectionMode = booleanValue;
                // Leaving selection mode clears every checked flag and the selected list, while
                // entering it keeps any existing selection.
                if (!booleanValue) {
                    for (Object next : trashSelection.items) {
                        ((TrashItem) next).checked = false;
                    }
                    trashSelection.selected.clear();
                }
                // Every row is refreshed with a payload carrying false, whether the mode turned on
                // or off.
                trashSelection.notifyItemRangeChanged(0, trashSelection.getItemCount(), CoroutineUtils.listOf(new ListItem[]{new ListItem(false)}));
                SelectionUi selectionUi = trashSelection.selectionUi;
                if (selectionUi != null) {
                    selectionUi.updateSelection(trashSelection.selected.size() > 0, trashSelection.isAllSelected());
                }
                AppHelpers.setVisible(((TrashBinBinding) activity.getBinding()).actionBar.panel, booleanValue);
                AppHelpers.setVisible(((TrashBinBinding) activity.getBinding()).bottomBar, !booleanValue);
                return unit;
            default:
                List list = (List) obj;
                TrashSelection trashSelection2 = activity.adapter;
                TrashBinViewModel viewModel = activity.getViewModel();
                ArrayList arrayList = new ArrayList<>();
                // Each emission replaces the adapter's contents wholesale. Every TrashBinFile is
                // wrapped in a new TrashItem, so earlier checked flags and selections are dropped
                // rather than carried over.
                for (TrashBinFile trashBinFile : (List<TrashBinFile>) list) {
                    arrayList.add(new TrashItem(trashBinFile));
                }
                trashSelection2.items.clear();
                trashSelection2.items.addAll(arrayList);
                trashSelection2.selected.clear();
                SelectionUi selectionUi2 = trashSelection2.selectionUi;
                if (selectionUi2 != null) {
                    selectionUi2.updateSelection(trashSelection2.selected.size() > 0, trashSelection2.isAllSelected());
                }
                trashSelection2.notifyDataSetChanged();
                TrashSelection trashSelection3 = activity.adapter;
                // An empty list shows the empty-state view, hides select-all, and forces selection
                // mode off through selectAllState, which the mode 0 collector then applies. The
                // progress indicator is hidden in both cases.
                boolean z = !trashSelection3.items.isEmpty();
                AppHelpers.setVisible(((TrashBinBinding) activity.getBinding()).content.emptyState.root, !z);
                AppHelpers.setVisible(((TrashBinBinding) activity.getBinding()).toolbar.selectAll, z);
                AppHelpers.hide(((TrashBinBinding) activity.getBinding()).content.progress);
                if (trashSelection3.items.isEmpty()) {
                    activity.getViewModel().selectAllState.setValue(Boolean.FALSE);
                }
                return unit;
        }
    }
}
