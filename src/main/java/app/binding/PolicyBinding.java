/*
 * Holds the policy dialog's root, button and text as the caller passes them, since there is no
 * inflate or bind method. getRoot returns the LinearLayout type directly, so callers need no cast.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of the first-run policy dialog: its text and its one button. */
public final class PolicyBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatButton button;
    public final AppCompatTextView text;

    public PolicyBinding(LinearLayout root, AppCompatButton button, AppCompatTextView text) {
        this.root = root;
        this.button = button;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
