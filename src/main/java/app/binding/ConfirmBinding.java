/*
 * Carries the confirm dialog's root and its two buttons, all passed in by whoever inflated the
 * layout.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/** View binding of the two-button confirm dialog. */
public final class ConfirmBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatButton button;
    public final AppCompatButton button1;

    public ConfirmBinding(LinearLayout root, AppCompatButton button, AppCompatButton button1) {
        this.root = root;
        this.button = button;
        this.button1 = button1;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
