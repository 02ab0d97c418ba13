package app.dashboard;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.strings.StringDecoder;
import app.support.Analytics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public long lastClickTime;

    public DebouncedClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View onClick) {
        openFragment(onClick);
    }

    public final void openFragment(View v) {
        long currentTime = System.currentTimeMillis();
        // ignore clicks that come within 350 ms of the previous one
        if (currentTime - lastClickTime > 350L) {
            lastClickTime = currentTime;
            DashboardFragment dashboardFragment = fragment;
            dashboardFragment.getListViewModel().showMessage(StringDecoder.decode(""));
            FragmentManager manager = dashboardFragment.getParentFragmentManager();
            BackStackRecord transaction = new BackStackRecord(manager);
            String name = DashboardFragment.class.getName();
            transaction.doAddOp(2131297110, Analytics.createWebFragment(name), (String) null, 1);
            transaction.i(dashboardFragment);
            transaction.f();
        }
    }
}
