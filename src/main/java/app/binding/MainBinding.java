/*
 * Builds the main screen binding from the activity_master layout: a bottom navigation bar, a
 * banner container, a ViewPager2, and nested bindings for the toolbar and the empty-state frame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

public final class MainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNav;
    public final LinearLayout container;
    public final ToolbarBinding toolbar;
    public final FrameBinding emptyState;
    public final ViewPager2 pager;

    public MainBinding(ConstraintLayout root, BottomNavigationView bottomNav, LinearLayout container,
                        ToolbarBinding toolbar, FrameBinding emptyState, ViewPager2 pager) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.container = container;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
        this.pager = pager;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root comes back detached and bind
        // casts it to ConstraintLayout.
        return bind(inflater.inflate(R.layout.activity_master, null, false));
    }

    public static MainBinding bind(View view) {
        // Plain findViewById results are passed straight through with no null checks, unlike the
        // nested FrameBinding.bind, which throws if its animation child is missing. Java evaluates
        // the arguments left to right, so the toolbar is bound before the empty-state frame.
        return new MainBinding((ConstraintLayout) view, view.findViewById(R.id.main_bottom_nav),
                view.findViewById(R.id.main_banner_container),
                ToolbarBinding.bind(view.findViewById(R.id.main_toolbar)),
                FrameBinding.bind(view.findViewById(R.id.main_empty_state)), view.findViewById(R.id.main_pager));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
