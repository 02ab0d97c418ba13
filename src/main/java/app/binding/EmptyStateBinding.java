/*
 * Binds an inflated top bar by finding eleven views under it by id, then passes them to the
 * constructor in one fixed order. Two views are exposed twice: the search field as text and
 * inputField, and the find button as findButton and confirmButton. Either name returns the same
 * object, so a change made through one is seen through the other.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennelio.all.R;

/**
 * View binding for a screen's top bar: back icon and title, the viewer's name, page and more
 * buttons, and its search field.
 */
public final class EmptyStateBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView name;
    public final LinearLayout navigatePanel;
    public final AppCompatImageView navigatePage;
    public final View navigateDivider;
    public final AppCompatImageView rotateButton;
    public final AppCompatImageView moreButton;
    public final LinearLayout container;
    public final AppCompatEditText text;
    public final AppCompatEditText inputField;
    public final AppCompatImageView findButton;
    /** The find button, pressed by Enter in the search field ({@code EnterKeyListener}). */
    public final AppCompatImageView confirmButton;

    /**
     * Takes the root plus the eleven looked-up views, in the same order as the ids array in bind.
     */
    public EmptyStateBinding(LinearLayout root, AppCompatImageView icon, AppCompatTextView title,
                             AppCompatTextView name, LinearLayout navigatePanel, AppCompatImageView navigatePage,
                             View navigateDivider, AppCompatImageView rotateButton, AppCompatImageView moreButton,
                             LinearLayout container, AppCompatEditText text, AppCompatImageView findButton) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.name = name;
        this.navigatePanel = navigatePanel;
        this.navigatePage = navigatePage;
        this.navigateDivider = navigateDivider;
        this.rotateButton = rotateButton;
        this.moreButton = moreButton;
        this.container = container;
        this.text = text;
        // Both fields are assigned the same argument, so they cannot diverge.
        this.inputField = text;
        this.findButton = findButton;
        this.confirmButton = findButton;
    }

    /** Binds the bar layout `bar_top`; a missing view throws with its resource name. */
    public static EmptyStateBinding bind(View view) {
        // Index i here feeds views[i] below. bar_search at 8 becomes container, bar_search_text at
        // 9 becomes text and inputField, and bar_find at 10 becomes findButton and confirmButton.
        int[] ids = {R.id.bar_icon, R.id.bar_title, R.id.bar_name, R.id.bar_navigate_panel, R.id.bar_navigate_page,
                R.id.bar_navigate_divider, R.id.bar_rotate, R.id.bar_more, R.id.bar_search, R.id.bar_search_text,
                R.id.bar_find};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Stops at the first view that cannot be found. The message names its resource, so the
            // layout lacking it can be located.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Casts follow the id order, and a view of another class at a slot throws
        // ClassCastException. views[5], the divider, is passed as a plain View, so any view class
        // works there.
        return new EmptyStateBinding((LinearLayout) view, (AppCompatImageView) views[0], (AppCompatTextView) views[1],
                (AppCompatTextView) views[2], (LinearLayout) views[3], (AppCompatImageView) views[4], views[5],
                (AppCompatImageView) views[6], (AppCompatImageView) views[7], (LinearLayout) views[8],
                (AppCompatEditText) views[9], (AppCompatImageView) views[10]);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
