package app.dashboard;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.strings.StringDecoder;
import app.support.Analytics;
import app.picker.ViewerFragment;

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
            FragmentTransaction transaction = manager.beginTransaction();
            String name = DashboardFragment.class.getName();
            transaction.add(2131297110, ViewerFragment.newInstance(name), (String) null);
            transaction.hide(dashboardFragment);
            transaction.commit();
        }
    }
}
