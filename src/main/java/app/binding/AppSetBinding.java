/*
 * Groups the settings screen's views, which are passed in already found. The top bar arrives as a
 * whole EmptyStateBinding, so its icon, title and buttons are reached through that binding's
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for the settings screen: its list, its top bar and the version line. */
public final class AppSetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    /**
     * This is a nested binding rather than a view, so its views need no fields of their own here.
     */
    public final EmptyStateBinding emptyState;
    public final AppCompatTextView actionButton;

    public AppSetBinding(ConstraintLayout root, RecyclerView recyclerView, EmptyStateBinding emptyState,
                         AppCompatTextView actionButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout given to the constructor; this is the view to attach.
        return this.root;
    }
}
