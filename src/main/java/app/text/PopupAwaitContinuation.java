/*
 * Suspension frame for PageFetcher.fetch: it holds the owner and the resume result so the fetch
 * can continue after it suspends.
 */
package app.text;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PopupAwaitContinuation extends ContinuationImpl {
    public final PageFetcher owner;
    public int state;
    public Object result;
    public Object value;
    public PopupStrategy strategy;

    public PopupAwaitContinuation(PageFetcher fetcher, Continuation cont) {
        super(cont);
        owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The high bit tells fetch this frame is being resumed and was not passed in by a new
        // caller.
        this.state |= Integer.MIN_VALUE;
        // The other arguments are null, so only the state kept on this object carries over into
        // the resumed call.
        return app.util.CoroutineUtils.resume(() -> PageFetcher.fetch(this.owner, null, null, this));
    }
}
