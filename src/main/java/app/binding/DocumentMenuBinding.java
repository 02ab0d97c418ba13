/*
 * Inflates the document menu's layout, resolves its eleven views by id into an array, and lets the
 * constructor cast each slot into its field. The ids array in inflate and the indexes in the
 * constructor share one order: index 0 is the title, 2 the close button and 10 the delete row.
 * Adding or moving a view therefore means changing both places together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennelio.all.R;

/** View binding of a document's menu: its name, favourite star, close and one row per action. */
public final class DocumentMenuBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView titleText;
    public final AppCompatImageView favouriteButton;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView renameRow;
    public final AppCompatTextView infoRow;
    public final AppCompatTextView shareRow;
    public final AppCompatTextView openRow;
    public final AppCompatTextView openWithRow;
    public final AppCompatTextView removeFavouriteRow;
    public final AppCompatTextView lockRow;
    public final AppCompatTextView deleteRow;

    /**
     * Reads views by fixed index. A view of an unexpected class at a slot fails here with
     * ClassCastException.
     */
    public DocumentMenuBinding(LinearLayout root, View[] views) {
        this.root = root;
        this.titleText = (AppCompatTextView) views[0];
        this.favouriteButton = (AppCompatImageView) views[1];
        this.closeButton = (AppCompatImageView) views[2];
        this.renameRow = (AppCompatTextView) views[3];
        this.infoRow = (AppCompatTextView) views[4];
        this.shareRow = (AppCompatTextView) views[5];
        this.openRow = (AppCompatTextView) views[6];
        this.openWithRow = (AppCompatTextView) views[7];
        this.removeFavouriteRow = (AppCompatTextView) views[8];
        this.lockRow = (AppCompatTextView) views[9];
        this.deleteRow = (AppCompatTextView) views[10];
    }

    public static DocumentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_document_menu, parent, false);
        // Position i here becomes views[i], which the constructor reads; for example, menu_share
        // at 5 becomes shareRow.
        int[] ids = {R.id.menu_title, R.id.menu_favourite, R.id.menu_close, R.id.menu_rename, R.id.menu_info,
                R.id.menu_share, R.id.menu_open, R.id.menu_open_with, R.id.menu_remove_favourite, R.id.menu_lock,
                R.id.menu_delete};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The first id not found stops the loop and throws with that resource's name. A layout
            // lacking any of the eleven views therefore fails during inflate, not later on a null
            // field.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Reached only after all eleven lookups succeed. The root must be a LinearLayout.
        return new DocumentMenuBinding((LinearLayout) root, views);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
