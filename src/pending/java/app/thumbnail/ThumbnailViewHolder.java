package app.thumbnail;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.pdf.PdfDocumentView;

import dispatching.ContextScope;
import dispatching.DispatcherHolder;
import kotlinx.coroutines.Dispatchers;
import jobs.Job;
import scheduling.CoroutineContextHolder;
import scopes.CoroutineScopesKt;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public Bitmap thumbnail;
    public Job loadJob;
    public boolean loaded;
    public final ItemBinding binding;
    public final PdfDocumentView item;
    public final ContextScope scope;

    public ThumbnailViewHolder(ItemBinding binding, PdfDocumentView item) {
        super(binding.container);
        this.binding = binding;
        this.item = item;
        CoroutineContextHolder coroutineContextHolder = Dispatchers.DEFAULT;
        this.scope = CoroutineScopesKt.createScope(DispatcherHolder.Main);
    }
}
