package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the main screen, with bottom navigation, a pager, a toolbar and an empty state.
 */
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

    @Override
    public final View getRoot() {
        return this.root;
    }
}
