/*
 * Continuation that resumes loadDocumentFromModel: it saves the result, sets label's sign bit to
 * mark the call as a resumption, and re-enters with null arguments, leaving the callee to read its
 * state from this continuation.
 */
package app.pdf.thumbnail;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DocumentLoadContinuation extends ContinuationImpl
{
	public Object result;
	public int label;
	public final PdfThumbnailAdapter owner;

	public DocumentLoadContinuation(final PdfThumbnailAdapter owner, final Continuation continuation)
	{
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		this.result = result;
		label |= Integer.MIN_VALUE;
		return PdfThumbnailAdapter.loadDocumentFromModel(owner, null, null, this);
	}
}
