/*
 * Continuation that resumes loadDocument: it keeps the result, sets label's sign bit to mark a
 * resumption, and re-enters with null arguments, leaving the callee to read its state from this
 * continuation.
 */
package app.pdf.thumbnail;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriLoadContinuation extends ContinuationImpl
{
	public Object result;
	public int label;
	public final PdfThumbnailAdapter owner;

	public UriLoadContinuation(final PdfThumbnailAdapter owner, final Continuation continuation)
	{
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return PdfThumbnailAdapter.loadDocument(owner, null, null, null, this);
	}
}
