/*
 * Holds the views of an edit screen in typed fields: a ConstraintLayout root, a button, an edit
 * text and a nested EmptyStateBinding for an included layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EditBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton button;
    public final AppCompatEditText editText;
    public final EmptyStateBinding bar;

    public EditBinding(ConstraintLayout root, AppCompatButton button, AppCompatEditText editText,
                        EmptyStateBinding bar) {
        this.root = root;
        this.button = button;
        this.editText = editText;
        this.bar = bar;
    }

    /**
     * Returns the ConstraintLayout passed as root, which is the view a caller attaches to a
     * parent.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
