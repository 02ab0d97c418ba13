package app.dialog2;

import androidx.recyclerview.widget.r1_2;

import app.binding.ItemBinding;

public final class ItemViewHolder extends r1_2 {
    public final ItemBinding binding;

    public ItemViewHolder(ItemBinding viewBinding) {
        super(viewBinding.root);
        this.binding = viewBinding;
    }
}
