/*
 * Toggles a page's selection on tap. It flips the selected state of the cell's container and
 * indicator, adds or removes the position in the shared list, and then reports the adapter
 * position and the new selection count to an optional callback.
 */
package app.thumbnail;

import android.view.View;

import app.binding.ItemBinding;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final List selectedPages;
    public final int position;
    public final ThumbnailViewHolder holder;
    public final Function2 onPageSelectionChanged;
    public final int adapterPosition;

    public ThumbnailClickListener(List selectedPages, int position, ThumbnailViewHolder holder, Function2 onPageSelectionChanged, int adapterPosition) {
        this.selectedPages = selectedPages;
        this.position = position;
        this.holder = holder;
        this.onPageSelectionChanged = onPageSelectionChanged;
        this.adapterPosition = adapterPosition;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Integer page = position;
        List selectedPages = this.selectedPages;
        // z is the new state: true when the page was not selected before this tap.
        boolean z = !selectedPages.contains(page);
        ItemBinding binding = this.holder.binding;
        binding.getContainer().setSelected(z);
        binding.selectionIndicator.setSelected(z);
        Integer selectedPage = position;
        if (z) {
            selectedPages.add(selectedPage);
        } else {
            // remove is given an Integer, so List.remove(Object) drops that value rather than the
            // element at that index.
            selectedPages.remove(selectedPage);
        }
        Function2 function2 = this.onPageSelectionChanged;
        // The callback may be null. The count is taken after the change, e.g. 2 after deselecting
        // one of three pages.
        if (function2 != null) {
            function2.invoke(this.adapterPosition, selectedPages.size());
        }
    }
}
