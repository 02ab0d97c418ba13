/*
 * Holds the suspended state of PreviewAdapter.loadDocument. On resumption it stores the value in
 * result, sets the sign bit of state, and calls loadDocument again with this continuation and a
 * null item and path.
 */
package app.thumbnail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ThumbnailLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PreviewAdapter owner;

    public ThumbnailLoadContinuation(PreviewAdapter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return PreviewAdapter.loadDocument(owner, null, null, this);
    }
}
