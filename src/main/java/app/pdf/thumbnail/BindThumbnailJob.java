/*
 * Coroutine body that binds one thumbnail row. It asks the holder to bind at the given size,
 * position and selection, which starts the page render, then attaches a click listener that moves
 * the viewer to that page. It never suspends, so invoke runs it to completion in one call.
 */
package app.pdf.thumbnail;

import android.graphics.Point;

import kotlin.coroutines.Continuation;

import app.pdf.viewer.ButtonStateListener;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class BindThumbnailJob extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final ThumbnailViewHolder holder;
	public final Point size;
	public final int position;
	public final int selectedIndex;
	public final ButtonStateListener viewerHost;

	public BindThumbnailJob(final ThumbnailViewHolder holder, final Point size, final int position,
	                        final int selectedIndex, final ButtonStateListener viewerHost, final Continuation continuation)
	{
		super(2, continuation);

		this.holder = holder;
		this.size = size;
		this.position = position;
		this.selectedIndex = selectedIndex;
		this.viewerHost = viewerHost;
	}

	@Override
	public final Continuation create(final Object value, final Continuation continuation)
	{
		// Copies every captured argument into a fresh instance tied to the new continuation; the
		// scope value is not kept.
		return new BindThumbnailJob(this.holder, this.size, this.position,
		                            this.selectedIndex, this.viewerHost, continuation);
	}

	@Override
	public final Object invoke(final Object scope, final Object continuation)
	{
		final BindThumbnailJob coroutine = (BindThumbnailJob) create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		// The result of invokeSuspend is ignored because the body never suspends and returns Unit.
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		CoroutineUtils.throwOnFailure(result);
		final int selection = ThumbnailViewHolder.defaultSelection;

		holder.bind(size, position, selectedIndex);
		// The listener is attached on each bind so a recycled row points at its new position
		// rather than an older one.
		holder.binding.getRoot().setOnClickListener(new PageClickListener(this.viewerHost, this.position));
		return Unit.INSTANCE;
	}
}
