/*
 * Holds one thumbnail cell's views and its loading state: the rendered bitmap, the current load
 * job, the last render result, and a coroutine scope on the main dispatcher in which thumbnail
 * loads are launched.
 */
package app.thumbnail;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.pdf.PdfDocumentView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public Bitmap thumbnail;
    public Job loadJob;
    public boolean loaded;
    public final ItemBinding binding;
    public final PdfDocumentView item;
    public final CoroutineScope scope;

    public ThumbnailViewHolder(ItemBinding binding, PdfDocumentView item) {
        super(binding.container);
        this.binding = binding;
        this.item = item;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }
}
