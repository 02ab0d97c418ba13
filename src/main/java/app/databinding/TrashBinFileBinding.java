/*
 * Gathers the trash file dialog's views for the code that fills them: the image and text views are
 * held directly, while the restore and delete row comes as a nested TrashBinActionsBinding.
 * Everything arrives through the constructor and stays final; getRoot returns the root layout.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of a trash bin file's dialog: close, lock badge, icon, actions, details and name. */
public final class TrashBinFileBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView lockIcon;
    public final AppCompatImageView iconView;
    public final TrashBinActionsBinding actions;
    public final AppCompatTextView detailsText;
    public final AppCompatTextView nameText;

    public TrashBinFileBinding(LinearLayout root, AppCompatImageView closeButton, AppCompatImageView lockIcon, AppCompatImageView iconView, TrashBinActionsBinding actions, AppCompatTextView detailsText, AppCompatTextView nameText) {
        this.root = root;
        this.closeButton = closeButton;
        this.lockIcon = lockIcon;
        this.iconView = iconView;
        // The action row is its own binding, so its buttons are reached through actions rather
        // than directly.
        this.actions = actions;
        this.detailsText = detailsText;
        this.nameText = nameText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
