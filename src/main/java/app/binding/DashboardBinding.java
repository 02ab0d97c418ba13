package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/**
 * View binding for the home page's container, into which the dashboard and the search page go.
 */
public final class DashboardBinding implements ViewBinding {
    public final FrameLayout root;

    public DashboardBinding(FrameLayout root) {
        this.root = root;
    }

    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return new DashboardBinding((FrameLayout) inflater.inflate(R.layout.fragment_home_container, container, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
