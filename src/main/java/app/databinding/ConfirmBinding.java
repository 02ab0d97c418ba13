/*
 * Holds the confirm dialog's root layout and its close, confirm and cancel views as handed over by
 * whoever inflated it; getRoot gives the root to the view binding contract.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** View binding of the confirm dialog: close, confirm and cancel. */
public final class ConfirmBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView closeButton;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;

    /**
     * Stores the views as given, without looking them up or checking them, so the caller must find
     * and pass each one.
     */
    public ConfirmBinding(LinearLayout root, AppCompatImageView closeButton, AppCompatButton confirmButton,
                          AppCompatButton cancelButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
