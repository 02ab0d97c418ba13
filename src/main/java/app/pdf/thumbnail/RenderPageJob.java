/*
 * Coroutine body, run on the IO dispatcher by LoadThumbnailJob, that renders one page into the
 * holder's thumbnail bitmap at the target width and height. It returns a Boolean that is true only
 * when rendering threw, which the caller stores as the holder's rendered flag.
 */
package app.pdf.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Point;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class RenderPageJob extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final ThumbnailViewHolder holder;
	public final int pageIndex;
	public final Point size;

	public RenderPageJob(final int pageIndex, final Point size, final ThumbnailViewHolder holder, final Continuation continuation)
	{
		super(2, continuation);

		this.holder = holder;
		this.pageIndex = pageIndex;
		this.size = size;
	}

	@Override
	public final Continuation create(final Object value, final Continuation continuation)
	{
		return new RenderPageJob(this.pageIndex, this.size, this.holder, continuation);
	}

	@Override
	public final Object invoke(final Object scope, final Object continuation)
	{
		return ((RenderPageJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		CoroutineUtils.throwOnFailure(result);
		ThumbnailViewHolder owner = this.holder;
		Bitmap bitmap = owner.thumbnail;
		int page = this.pageIndex;
		Point point = this.size;
		int width = point.x;
		int height = point.y;
		boolean failed = false;

		try
		{
			// Draws into the bitmap allocated by LoadThumbnailJob, so that bitmap must exist
			// before this runs.
			owner.document.renderPageBasic(bitmap, page, width, height);
		}

		catch (Throwable e)
		{
			failed = true;
		}

		// Any Throwable raised while rendering, errors included, becomes true instead of
		// propagating, so the awaiting job receives a value.
		return failed;
	}
}
