package app.docs.fragment;

import android.view.View;

import app.dialog.PermissionDialog;
import app.permission.StoragePermissions;
import app.support.Analytics;
import app.dialog2.ActionDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final TabbedPageFragment fragment;

    public ActionClickListener(TabbedPageFragment tabbedPageFragment, int action) {
        this.action = action;
        this.fragment = tabbedPageFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TabbedPageFragment tabbedPageFragment = this.fragment;
        switch (action) {
            case 0:
                tabbedPageFragment.onSelectClicked();
                tabbedPageFragment.getSelectMode().setValue(Boolean.TRUE);
                return;
            case 1:
                tabbedPageFragment.onSortClicked();
                ActionDialog actionDialog = new ActionDialog();
                Analytics analytics = Analytics.getInstance();
                actionDialog.selected = analytics.sortType;
                actionDialog.onSelect = new ItemSelectionAdapter(tabbedPageFragment);
                actionDialog.show(tabbedPageFragment.getParentFragmentManager());
                return;
            case 2:
                tabbedPageFragment.getSelectMode().setValue(Boolean.FALSE);
                return;
            default:
                tabbedPageFragment.onScanClicked();
                if (StoragePermissions.hasStorageAccess(tabbedPageFragment.requireActivity())) {
                    tabbedPageFragment.configureScanner();
                    return;
                }
                PermissionDialog storagePermissionDialog = new PermissionDialog();
                storagePermissionDialog.action = new RefreshAction(tabbedPageFragment, 1);
                storagePermissionDialog.show(tabbedPageFragment.getParentFragmentManager());
                return;
        }
    }
}
