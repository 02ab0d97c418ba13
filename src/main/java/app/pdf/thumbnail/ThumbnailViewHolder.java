/*
 * Row holder for one page thumbnail that owns its binding, the document, a main-thread coroutine
 * scope and the current render job. Each bind marks the selection and replaces any running
 * LoadThumbnailJob with a new one. That job fills the thumbnail bitmap and the rendered flag,
 * which the accessors expose.
 */
package app.pdf.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThumbnailBinding;

import app.pdf.PdfDocumentView;

import kotlinx.coroutines.CoroutineScopeKt;

import app.util.CoroutineUtils;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder
{
	public static final int defaultSelection;

	public Bitmap thumbnail;
	public Job renderJob;
	public boolean rendered;
	public final ThumbnailBinding binding;
	public final PdfDocumentView document;
	public final CoroutineScope scope;

	public ThumbnailViewHolder(final ThumbnailBinding binding, final PdfDocumentView document)
	{
		super(binding.container);
		this.binding = binding;
		this.document = document;
		// One scope per holder on the main dispatcher, so the loading job touches views on the
		// main thread.
		this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
	}

	public final void bind(final Point size, final int itemIndex, final int selectionIndex)
	{
		boolean isSelected;
		// For example, index 4 with selection 4 selects the row; any other pair clears both
		// selected states.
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
		// Cancelling first keeps a recycled holder from showing a page left over from its previous
		// position.
		if (current != null)
		{
			CoroutineUtils.cancel(current);
		}

		// start rendering
		LoadThumbnailJob loader = new LoadThumbnailJob(itemIndex, size, this, null);
		this.renderJob = CoroutineUtils.launch(this.scope, null, loader, 3);
	}

	static
	{
		defaultSelection = 0;
	}

	public final ThumbnailBinding getItemBinding()
	{
		return this.binding;
	}

	public final CoroutineScope getLoadScope()
	{
		return this.scope;
	}

	public final boolean isLoaded()
	{
		return this.rendered;
	}

	public final void setLoaded(final boolean loaded)
	{
		this.rendered = loaded;
	}

	public final Bitmap getBitmap()
	{
		return this.thumbnail;
	}
}
