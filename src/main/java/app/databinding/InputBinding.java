/*
 * Carries the message dialog's root layout, its message text and its cancel and confirm buttons
 * for the code that fills and wires the dialog; getRoot returns the root for the view binding
 * contract.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of the message dialog: its message, cancel and confirm. */
public final class InputBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final AppCompatTextView messageView;

    /**
     * Takes the views as the caller found them; nothing is looked up or checked here.
     */
    public InputBinding(LinearLayout root, AppCompatButton cancelButton, AppCompatButton confirmButton, AppCompatTextView messageView) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
