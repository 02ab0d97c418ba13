/*
 * Holds one inflated row binding for the option list, passing its root view to RecyclerView and
 * keeping the binding for later binds.
 */
package app.dialog2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ItemViewHolder(ItemBinding viewBinding) {
        super(viewBinding.root);
        this.binding = viewBinding;
    }
}
