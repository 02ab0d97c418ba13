/*
 * Collects the owner's presenter state flow into a ProgressCollector built with kind 2, and stays
 * suspended while collection runs. State 0 builds the collector and starts collecting. State 1 is
 * the resume path and only rethrows a failure. No normal result exists, so reaching the end throws
 * KotlinNothingValueException instead of returning a value.
 */
package app.docs.fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.strings.StringDecoder;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util.CoroutineUtils;

/** Collects the presenter flow into a ProgressCollector of kind 2. */
public final class FlowAwaitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final TabbedPageFragment owner;

    public FlowAwaitCoroutine(TabbedPageFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new FlowAwaitCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((FlowAwaitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is thrown away, and the caller always gets
        // COROUTINE_SUSPENDED, since this lambda never produces a normal value.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            TabbedPageFragment owner = this.owner;
            MutableStateFlow presenter = owner.getPresenter();
            ProgressCollector progressCollector = new ProgressCollector(owner, 2);
            // Set before collect, so that when collection resumes or fails, the call re-enters in
            // state 1 and only rethrows instead of subscribing a second time.
            this.state = 1;
            if (presenter.collect(progressCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Collecting never completes normally
        throw new kotlin.KotlinNothingValueException();
    }
}
