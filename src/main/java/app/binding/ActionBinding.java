/*
 * Holds the sort chooser's views, which the caller finds and passes in. Nothing is inflated or
 * looked up here. The two buttons are told apart only by constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The sort chooser's views: the cancel and apply buttons and the list of orders. */
public final class ActionBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatButton button;
    public final AppCompatButton button1;
    public final RecyclerView recycler;

    public ActionBinding(LinearLayout root, AppCompatButton button, AppCompatButton button1, RecyclerView recycler) {
        this.root = root;
        this.button = button;
        this.button1 = button1;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        // The LinearLayout given first is the view a host adds to its window.
        return root;
    }
}
