/*
 * Holds the feedback prompt's root, button and text, all passed in ready-made; no views are
 * inflated or found here.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of the feedback prompt: its submit button and its close text. */
public final class FeedbackBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatButton button;
    public final AppCompatTextView text;

    public FeedbackBinding(LinearLayout root, AppCompatButton button, AppCompatTextView text) {
        this.root = root;
        this.button = button;
        this.text = text;
    }

    /**
     * Narrows the return type to LinearLayout, so callers can use it without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
