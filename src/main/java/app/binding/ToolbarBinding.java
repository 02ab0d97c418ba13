/*
 * Wraps an already-inflated toolbar. bind casts the given view to LinearLayout and finds its back
 * button, more button and indicator by id, storing them for the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/**
 * View binding for the main screen's toolbar, with its back and more buttons and its loading indicator.
 */
public final class ToolbarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final ImageView moreButton;
    public final View indicator;

    public ToolbarBinding(LinearLayout root, ImageView backButton, ImageView moreButton, View indicator) {
        this.root = root;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.indicator = indicator;
    }

    /**
     * view must be the toolbar's root LinearLayout, not a parent of it. The lookups are not
     * checked, so a missing id leaves that field null.
     */
    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding((LinearLayout) view, view.findViewById(R.id.main_back_button),
                view.findViewById(R.id.main_more_button), view.findViewById(R.id.main_indicator));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
