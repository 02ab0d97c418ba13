package app.pdf.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.recyclerview.widget.r1_2;

import app.binding.ThumbnailBinding;

import app.pdf.PdfDocumentView;

import m9.CoroutineScopesKt;

import app.util.CoroutineUtils;

import rg.Dispatchers;
import rg.Job;

import wg.ContextScope;
import wg.MainDispatcherLoader;

/**
 * Recycler view holder that owns a main-dispatcher scope for its render jobs; only one render job
 * is tracked at a time.
 */
public final class ThumbnailViewHolder extends r1_2
{
	public static final int defaultSelection;

	public Bitmap thumbnail;
	public Job renderJob;
	public boolean rendered;
	public final ThumbnailBinding binding;
	public final PdfDocumentView document;
	public final ContextScope scope;

	public ThumbnailViewHolder(final ThumbnailBinding binding, final PdfDocumentView document)
	{
		super(binding.container);
		this.binding = binding;
		this.document = document;
		xg.d_2 scheduler = Dispatchers.a;
		this.scope = CoroutineScopesKt.createScope(MainDispatcherLoader.dispatcher);
	}

	public final void bind(final Point size, final int itemIndex, final int selectionIndex)
	{
		boolean isSelected;
		if (itemIndex == selectionIndex)
		{
			isSelected = true;
		}

		else
		{
			isSelected = false;
		}

		ThumbnailBinding binding = this.binding;

		// highlight selected index
		binding.getRoot().setSelected(isSelected);
		binding.selectionBorder.setSelected(isSelected);

		// cancel the previous render
		Job current = this.renderJob;
		// Cancelling the earlier job keeps a late render from writing into a recycled holder.
		if (current != null)
		{
			CoroutineUtils.cancel(current);
		}

		// start rendering
		LoadThumbnailJob loader = new LoadThumbnailJob(itemIndex, size, this, null);
		// The new job is kept so the next bind can cancel it.
		this.renderJob = CoroutineUtils.launch(this.scope, null, loader, 3);
	}

	static
	{
		defaultSelection = 0;
	}
}
