/*
 * Wraps an already-inflated toolbar instead of inflating one. bind casts the given view to
 * LinearLayout and finds its five icons by id. TabbedPageBinding.inflate calls bind and keeps the
 * result as its nested toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/**
 * View binding for the library's toolbar: search, sort, select (select all while selecting), scan,
 * and the cancel button that ends a selection.
 */
public final class LibraryToolbarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView searchIcon;
    public final ImageView sortIcon;
    public final ImageView selectIcon;
    public final ImageView moreIcon;
    public final ImageView cancelIcon;

    public LibraryToolbarBinding(LinearLayout root, ImageView searchIcon, ImageView sortIcon,
                                 ImageView selectIcon, ImageView moreIcon, ImageView cancelIcon) {
        this.root = root;
        this.searchIcon = searchIcon;
        this.sortIcon = sortIcon;
        this.selectIcon = selectIcon;
        this.moreIcon = moreIcon;
        this.cancelIcon = cancelIcon;
    }

    /**
     * view must be the toolbar's LinearLayout itself, not a parent of it, or the cast throws
     * ClassCastException. A missing id gives a null field rather than an error.
     */
    public static LibraryToolbarBinding bind(View view) {
        return new LibraryToolbarBinding((LinearLayout) view, view.findViewById(R.id.library_search),
                view.findViewById(R.id.library_sort), view.findViewById(R.id.library_select),
                view.findViewById(R.id.library_more), view.findViewById(R.id.library_cancel));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
