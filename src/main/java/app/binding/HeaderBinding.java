/*
 * Binds a list header by requiring its empty-state child. It also wraps the root's visibility, so
 * showing or hiding the header is a single call on the binding.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennelio.all.R;

/**
 * Binding for a list's header: its root and the empty-state view inside it; the header's
 * visibility is its root's.
 */
public final class HeaderBinding implements ViewBinding {
    public final View root;
    public final View emptyView;

    public HeaderBinding(View root, View emptyView) {
        this.root = root;
        this.emptyView = emptyView;
    }

    public static HeaderBinding bind(View view) {
        View emptyView = ViewBindings.findChildViewById(view, R.id.header_empty);
        // A header layout without header_empty fails here, naming that id's resource, rather than
        // later on a null field.
        if (emptyView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.header_empty)));
        }
        return new HeaderBinding(view, emptyView);
    }

    /**
     * Reads and writes go straight to root and no copy is kept, so a change made on the view
     * directly is seen here too.
     */
    public int getVisibility() {
        return root.getVisibility();
    }

    public void setVisibility(int visibility) {
        root.setVisibility(visibility);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
