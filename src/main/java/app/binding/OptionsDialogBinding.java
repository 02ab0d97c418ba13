/*
 * Holds the two-choice dialog's views, which the caller has already found, since there is no
 * inflate or bind method. dismissButton and secondActionView are second names for closeIcon and
 * secondButton, so each pair refers to one view.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** View binding of the two-choice dialog: the two choices and close. */
public final class OptionsDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView dismissButton;
    public final AppCompatButton secondActionView;

    /**
     * Only four views are passed in, and the two alias fields are filled from them. A listener set
     * through either name therefore lands on the same view.
     */
    public OptionsDialogBinding(LinearLayout root, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatImageView closeIcon) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.closeIcon = closeIcon;
        this.dismissButton = closeIcon;
        this.secondActionView = secondButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
