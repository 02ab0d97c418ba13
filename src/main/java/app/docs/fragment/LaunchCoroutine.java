/*
 * Moves onto the IO dispatcher and runs a ListSubmitCoroutine there with the same items and
 * fragment, suspending until it finishes. State 0 starts the switch. State 1 resumes afterwards.
 * Any other state throws IllegalStateException.
 */
package app.docs.fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.util.CoroutineUtils;

/** Runs ListSubmitCoroutine on the background dispatcher. */
public final class LaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    /**
     * Passed to ListSubmitCoroutine unchanged.
     */
    public final List items;
    public final BaseSelectFragment owner;

    public LaunchCoroutine(List items, BaseSelectFragment owner, Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new LaunchCoroutine(this.items, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            // Dispatchers.IO runs the work on a shared background pool, off the caller's thread.
            CoroutineDispatcher io = Dispatchers.getIO();
            ListSubmitCoroutine listSubmitCoroutine = new ListSubmitCoroutine(this.items, this.owner, null);
            // Recorded before withContext so that a suspended call resumes into state 1. State 1
            // only rethrows a failure from the block and then returns Unit.
            this.state = 1;
            if (CoroutineUtils.withContext(this, io, listSubmitCoroutine) == coroutineSingletons) return coroutineSingletons;
        } else if (i == 1) {
            CoroutineUtils.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
