/*
 * Binds an inflated file row by finding its four child views by id in a loop. It stops with the
 * missing view's resource name, or else casts each view by position into the constructor. The root
 * is kept as a plain View, so a row of any layout class can be bound.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennelio.all.R;

/** View binding of a file row in the info dialog: icon, lock badge, name and details. */
public final class InfoRowBinding implements ViewBinding {
    public final View root;
    public final AppCompatImageView ivIcon;
    public final AppCompatImageView ivBadge;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvDetails;

    public InfoRowBinding(View root, AppCompatImageView ivIcon, AppCompatImageView ivBadge, AppCompatTextView tvName, AppCompatTextView tvDetails) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.ivBadge = ivBadge;
        this.tvName = tvName;
        this.tvDetails = tvDetails;
    }

    public static InfoRowBinding bind(View root) {
        // Position here is the contract with the casts below: 0 icon, 1 badge, 2 name, 3 details.
        // Reordering the array without reordering the casts swaps fields or throws
        // ClassCastException.
        int[] ids = {R.id.info_row_icon, R.id.info_row_badge, R.id.info_row_name, R.id.info_row_details};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The first absent view ends binding at once, with its resource name in the message.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Runs only after all four views were found. A child of an unexpected class at some
        // position still throws here, at the cast.
        return new InfoRowBinding(root, (AppCompatImageView) views[0], (AppCompatImageView) views[1],
                (AppCompatTextView) views[2], (AppCompatTextView) views[3]);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
