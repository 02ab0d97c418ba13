/*
 * Row view holder for PageAdapter: it keeps the inflated row binding and the adapter that created
 * it, and hands the binding's root to RecyclerView as the row's view.
 */
package app.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPageBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {
    
    public static final int LAYOUT_POSITION = 0;
    
    public final PageAdapter adapter;
    public final ItemPageBinding binding;
    
    public ItemHolder(PageAdapter adapter, ItemPageBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
    
}
