/*
 * Inflates the library page and binds its toolbar through LibraryToolbarBinding.bind, so one
 * binding gives access to the tab strip, the pager and the toolbar's icons. The tabs and pager are
 * only found here; linking them and filling the pager is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rennelio.all.R;

/**
 * View binding for the library: its toolbar, the strip of document-type tabs over the pager of their
 * lists.
 */
public final class TabbedPageBinding implements ViewBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final LibraryToolbarBinding toolbar;

    public TabbedPageBinding(LinearLayout root, TabLayout tabLayout, ViewPager2 viewPager,
                             LibraryToolbarBinding toolbar) {
        this.root = root;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static TabbedPageBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tabbed_page, container, false);
        // The view with the library_toolbar id is handed to bind, which casts it to LinearLayout,
        // so that view must be one. If the id is missing, bind receives null and throws when it
        // looks up the icons.
        return new TabbedPageBinding((LinearLayout) view, view.findViewById(R.id.browse_tabs),
                view.findViewById(R.id.browse_pager),
                LibraryToolbarBinding.bind(view.findViewById(R.id.library_toolbar)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
