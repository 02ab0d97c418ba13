/*
 * Row holder that keeps the view binding for one list item and passes its root view to the r1_2
 * superclass.
 */
package app.ui.holder;

import androidx.recyclerview.widget.r1_2;

import app.binding.Binding;

public final class BindingHolder extends r1_2 {
    public static final int VIEW_TYPE_ITEM = 0;
    public final Binding binding;

    public BindingHolder(Binding viewBinding) {
        super(viewBinding.root);
        this.binding = viewBinding;
    }
}
