/*
 * Coroutine that opens the document for the thumbnail adapter and stores it in the owner's
 * documentLoader field. On its first run it loads from the owner's document model when one is set,
 * or else from its Uri. The stage field records which load is pending, so a resumed call only
 * stores the result. Once done, if a document is present it posts a page update to the main
 * thread.
 */
package app.pdf.thumbnail;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;

import app.strings.StringDecoder;

import app.mime.DocumentItem;

import app.pdf.PdfDocumentView;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class DocumentLoader extends SuspendLambda implements Function2<Object, Object, Object>
{
	public PdfThumbnailAdapter loadingViewer;
	public int stage;

	public final PdfThumbnailAdapter owner;

	public DocumentLoader(final PdfThumbnailAdapter owner, final Continuation continuation)
	{
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(final Object value, final Continuation continuation)
	{
		return new DocumentLoader(owner, continuation);
	}

	@Override
	public final Object invoke(final Object scope, final Object continuation)
	{
		return ((DocumentLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		final int stage = this.stage;
		PdfThumbnailAdapter owner = this.owner;
		PdfThumbnailAdapter loadingViewer;

		if (stage != 0)
		{
			// Stages 1 and 2 are the only valid resume points and both just unpack the loaded
			// document, so any other value throws.
			if (stage != 1 && stage != 2)
			{
				throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
			}

			loadingViewer = this.loadingViewer;
			CoroutineUtils.throwOnFailure(result);
			loadingViewer.documentLoader = (PdfDocumentView) result;
		}
		// first run: load from the model, or else from the uri
		else
		{
			CoroutineUtils.throwOnFailure(result);
			final DocumentItem model = owner.documentModel;
			final String documentId = owner.documentId;

			if (model != null)
			{
				this.loadingViewer = owner;
				// The stage is set before the call so that, if the load suspends, the resumed call
				// lands in the branch that stores the result.
				this.stage = 1;

				result = PdfThumbnailAdapter.loadDocumentFromModel(owner, model, documentId, this);

				if (result == coroutineSuspended)
				{
					return coroutineSuspended;
				}

				loadingViewer = owner;
				loadingViewer.documentLoader = (PdfDocumentView) result;
			}

			else
			{
				// Reached only without a model: a null model with a set Uri takes stage 2, while
				// both null leaves documentLoader unchanged and skips loading.
				final Uri uri = owner.documentUri;

				if (uri != null)
				{
					this.loadingViewer = owner;
					this.stage = 2;
					result = PdfThumbnailAdapter.loadDocument(owner, owner.context, uri, documentId, this);

					if (result == coroutineSuspended)
					{
						return coroutineSuspended;
					}

					loadingViewer = owner;
					loadingViewer.documentLoader = (PdfDocumentView) result;
				}
			}
		}

		// Read back from the owner, so a document loaded earlier is still posted even when this
		// run loaded nothing.
		final PdfDocumentView document = owner.documentLoader;

		// show document
		if (document != null)
		{
			new Handler(Looper.getMainLooper()).post(new PageUpdateTask(10, owner, document));
		}

		return Unit.INSTANCE;
	}
}
