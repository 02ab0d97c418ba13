/*
 * Binds the trash file dialog's action row. bind looks up the restore and delete buttons by id
 * under a given root and builds the binding, and the row view serves as both root and
 * actionsContainer. TrashBinFileBinding holds one of these.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennelio.all.R;

/** View binding of a trash bin file's actions: restore and delete for good. */
public final class TrashBinActionsBinding implements ViewBinding {
    public final View root;
    public final AppCompatButton openButton;
    public final AppCompatButton deleteButton;
    public final View actionsContainer;

    public TrashBinActionsBinding(View root, AppCompatButton openButton, AppCompatButton deleteButton) {
        this.root = root;
        this.openButton = openButton;
        this.deleteButton = deleteButton;
        this.actionsContainer = root;
    }

    public static TrashBinActionsBinding bind(View root) {
        // findChildViewById searches the children of root, not root itself, and returns null when
        // no view has the id; openButton holds the restore view.
        AppCompatButton openButton = ViewBindings.findChildViewById(root, R.id.trash_file_restore);
        AppCompatButton deleteButton = ViewBindings.findChildViewById(root, R.id.trash_file_delete);
        if (openButton == null || deleteButton == null) {
            // When both buttons are missing, only the restore id is named, because it is tested
            // first.
            int id = openButton == null ? R.id.trash_file_restore : R.id.trash_file_delete;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new TrashBinActionsBinding(root, openButton, deleteButton);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
