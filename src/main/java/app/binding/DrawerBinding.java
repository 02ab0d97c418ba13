/*
 * Binds an already inflated panel to its scroll bar child, which must be present. The panel is
 * exposed under two names, rollBarContainer and container, both pointing at the same LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennelio.all.R;

/** View binding for a viewer's side scroll bar and the panel that holds it. */
public final class DrawerBinding implements ViewBinding {
    public final LinearLayout rollBarContainer;
    public final View rollBar;
    public final LinearLayout container;

    public DrawerBinding(LinearLayout rollBarContainer, View rollBar) {
        this.rollBarContainer = rollBarContainer;
        this.rollBar = rollBar;
        this.container = rollBarContainer;
    }

    public static DrawerBinding bind(View view) {
        // Only the roll bar is looked up. The given view itself becomes the root and is cast to
        // LinearLayout, so a view of any other class throws ClassCastException.
        View rollBar = ViewBindings.findChildViewById(view, R.id.drawer_roll_bar);
        if (rollBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.drawer_roll_bar));
        }
        return new DrawerBinding((LinearLayout) view, rollBar);
    }

    @Override
    public final View getRoot() {
        return this.rollBarContainer;
    }
}
