/*
 * Coroutine that first saves the open document to its model's path, then runs NotifyPageChanged on
 * the main dispatcher to refresh every thumbnail. The state field tracks progress: 0 is a fresh
 * start, 1 resumes after the save and goes on to the notify step, and 2 resumes after the notify
 * and finishes.
 */
package app.pdf.thumbnail;

import kotlin.coroutines.Continuation;

import app.mime.DocumentItem;

import app.pdf.PdfDocumentView;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.strings.StringDecoder;

import app.util.CoroutineUtils;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.Unit;


public final class FetchPasswordJob extends SuspendLambda implements Function2<Object, Object, Object>
{
	public int state;

	public final PdfThumbnailAdapter owner;

	public FetchPasswordJob(final PdfThumbnailAdapter owner, final Continuation continuation)
	{
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(final Object value, final Continuation continuation)
	{
		return new FetchPasswordJob(owner, continuation);
	}

	@Override
	public final Object invoke(final Object scope, final Object continuation)
	{
		return ((FetchPasswordJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		final int state = this.state;
		final Unit unit = Unit.INSTANCE;
		PdfThumbnailAdapter owner = this.owner;

		// Only states 1 and 2 are valid resume points; any other value throws.
		if (state != 0)
		{
			if (state != 1)
			{
				if (state != 2)
				{
					throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
				}

				CoroutineUtils.throwOnFailure(result);
				return unit;
			}

			// After the save resumes, control falls through to the notify step below.
			CoroutineUtils.throwOnFailure(result);
		}

		else
		{
			CoroutineUtils.throwOnFailure(result);
			PdfDocumentView document = owner.documentLoader;
			// Without a loaded document the save is skipped and the job goes straight to the
			// refresh.
			if (document != null)
			{
				DocumentItem model = owner.documentModel;
				String path;
				if (model != null)
				{
					path = model.path;
				}

				else
				{
					path = null;
				}

				// Set before the save so a suspended save resumes in state 1. The save is skipped
				// when the path is null or blank or the document is not open, and a non-suspended
				// save result is discarded.
				this.state = 1;
				Object outcome;

				// only run when a path is present and the document is open
				if (path == null || StringsKt.isBlank(path) || document.getDocument() == null
						|| (outcome = document.runSaveTask(path, this)) != coroutineSuspended)
				{
					outcome = unit;
				}

				if (outcome == coroutineSuspended)
				{
					return coroutineSuspended;
				}
			}
		}

		kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
		MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
		NotifyPageChanged notifier = new NotifyPageChanged(owner, null);
		// State 2 is set before switching to the main dispatcher so the resumed call just returns.
		this.state = 2;
		if (CoroutineUtils.withContext(this, mainDispatcher, notifier) == coroutineSuspended)
		{
			return coroutineSuspended;
		}

		return unit;
	}
}
