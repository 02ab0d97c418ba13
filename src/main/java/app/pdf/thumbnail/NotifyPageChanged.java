/*
 * Coroutine step that tells the thumbnail adapter every item has changed, so RecyclerView binds
 * the visible rows again. FetchPasswordJob runs it on the main dispatcher after its save step.
 */
package app.pdf.thumbnail;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class NotifyPageChanged extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final PdfThumbnailAdapter owner;

	public NotifyPageChanged(final PdfThumbnailAdapter owner, final Continuation continuation)
	{
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(final Object value, final Continuation continuation)
	{
		return new NotifyPageChanged(owner, continuation);
	}

	@Override
	public final Object invoke(final Object scope, final Object continuation)
	{
		final NotifyPageChanged notifier = (NotifyPageChanged) create((CoroutineScope) scope, (Continuation) continuation);
		final Unit unit = Unit.INSTANCE;
		// Its result is ignored because the body never suspends.
		notifier.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		CoroutineUtils.throwOnFailure(result);
		PdfThumbnailAdapter owner = this.owner;
		int itemCount = owner.itemCount;
		// Covers positions 0 through itemCount - 1 with no payload, so with 12 items all 12 are
		// rebound in full.
		owner.adapter.notifyItemRangeChanged(0, itemCount, null);
		return Unit.INSTANCE;
	}
}
