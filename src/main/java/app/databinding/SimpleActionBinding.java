/*
 * Carries the delete-confirm dialog's root layout and its confirm and cancel buttons, each set
 * once through the constructor; getRoot returns that root.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/** View binding of the confirm-to-delete dialog: confirm and cancel. */
public final class SimpleActionBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;

    /**
     * The views are stored unchecked; the caller locates them.
     */
    public SimpleActionBinding(LinearLayout root, AppCompatButton confirmButton, AppCompatButton cancelButton) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
