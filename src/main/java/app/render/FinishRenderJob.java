/*
 * Switches to the main dispatcher and runs FinishPageJob there for the same page view, suspending
 * until it completes and then returning Unit. It keeps no result of its own; its only state
 * records whether the withContext call has started.
 */
package app.render;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.strings.StringDecoder;
import app.util.CoroutineUtils;

public final class FinishRenderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfPageView pageView;
    /**
     * 0 before withContext is called and 1 while waiting on it; any other value throws.
     */
    public int state;

    public FinishRenderJob(PdfPageView pageView, Continuation continuation) {
        super(2, continuation);
        this.pageView = pageView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FinishRenderJob(this.pageView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FinishRenderJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(result);
            FinishPageJob pageJob = new FinishPageJob(this.pageView, null);
            // Set before the call so that a resumed invocation goes to the second branch and only
            // checks the result for failure, without running FinishPageJob again.
            this.state = 1;
            if (CoroutineUtils.withContext(this, Dispatchers.getMain(), pageJob) == suspended) {
                return suspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // Rethrows a failure from FinishPageJob that is delivered on resumption.
            CoroutineUtils.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
