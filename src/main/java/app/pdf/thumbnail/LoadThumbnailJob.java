/*
 * Coroutine that loads one thumbnail. On the main scope it clears the image, allocates a fresh
 * bitmap, shows the progress bar, starts RenderPageJob on the IO dispatcher and awaits it. The
 * returned Boolean goes into the holder's rendered flag; it is true only when rendering threw, and
 * then the bitmap is not shown. Otherwise it shows the page with its one-based number, so position
 * 0 reads as 1, and sizes the row to the thumbnail.
 */
package app.pdf.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;

import app.binding.ThumbnailBinding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.strings.StringDecoder;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

public final class LoadThumbnailJob extends SuspendLambda implements Function2<Object, Object, Object>
{
	public int state;
	public Object result;
	public final ThumbnailViewHolder holder;
	public final Point size;

	public final int position;

	public LoadThumbnailJob(final int position, final Point size,
	                        final ThumbnailViewHolder holder, final Continuation continuation)
	{
		super(2, continuation);
		this.holder = holder;
		this.size = size;
		this.position = position;
	}

	@Override
	public final Continuation create(final Object value, final Continuation continuation)
	{
		Point size = this.size;
		LoadThumbnailJob coroutine = new LoadThumbnailJob(this.position, size, this.holder, continuation);
		// The launching scope arrives as the create value and is kept in result, where the first
		// run reads it back as the CoroutineScope.
		coroutine.result = value;
		return coroutine;
	}

	@Override
	public final Object invoke(final Object scope, final Object continuation)
	{
		return ((LoadThumbnailJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		final int state = this.state;
		final int position = this.position;
		final Point size = this.size;
		final ThumbnailViewHolder holder = this.holder;

		Deferred renderer;
		if (state != 0)
		{
			if (state != 1)
			{
				throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
			}

			// On resume, result holds the Deferred stored before awaiting, since the first run's
			// local variable is gone.
			renderer = (Deferred) this.result;
			CoroutineUtils.throwOnFailure(result);
		}

		else
		{
			CoroutineUtils.throwOnFailure(result);
			final CoroutineScope scope = (CoroutineScope) this.result;
			final int selection = ThumbnailViewHolder.defaultSelection;
			final AppCompatImageView thumbnailImage = holder.binding.thumbnailImage;
			thumbnailImage.setImageBitmap(null);
			thumbnailImage.invalidate();
			// A new ARGB_8888 bitmap takes four bytes a pixel, so a 200 by 300 size needs 240,000
			// bytes; the render job draws into this field.
			holder.thumbnail = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
			((ProgressBar) holder.binding.progressBar).setVisibility(View.VISIBLE);
			final Deferred render = CoroutineUtils.async(scope, Dispatchers.getIO(), new RenderPageJob(position, size, holder, null), 2);
			// The Deferred is saved and the state set to 1 before awaiting, so a resumed call can
			// fetch its completed value.
			this.result = render;
			this.state = 1;
			if (render.await(this) == coroutineSuspended)
			{
				return coroutineSuspended;
			}

			renderer = render;
		}

		holder.rendered = (Boolean) renderer.getCompleted();
		final ThumbnailBinding binding = holder.binding;
		((ProgressBar) binding.progressBar).setVisibility(View.GONE);
		final boolean rendered = holder.rendered;
		final Unit unit = Unit.INSTANCE;

		// True here means the render threw, so the progress bar is hidden but the image stays
		// cleared.
		if (rendered)
		{
			return unit;
		}

		// show the rendered page
		binding.thumbnailImage.setImageBitmap(holder.thumbnail);
		((AppCompatTextView) binding.pageNumber).setText(String.valueOf(position + 1));

		// resize thumbnail
		final View container = binding.container;
		// The row container is resized to the exact bitmap size so the cell matches the rendered
		// thumbnail.
		final ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
		layoutParams.width = size.x;
		layoutParams.height = size.y;
		container.setLayoutParams(layoutParams);
		binding.container.invalidate();

		return unit;
	}
}
