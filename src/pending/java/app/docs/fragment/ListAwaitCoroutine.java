/*
 * Collects the TabbedPageFragment's coordinator EventFlow into a ProgressCollector of kind 3, and
 * stays suspended while it runs. SaveTabCoroutine emits page-index and flag pairs into the flow
 * returned by the same getCoordinator call. index 0 starts collecting, 1 is the resume path, and
 * anything else throws.
 */
package app.docs.fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.strings.StringDecoder;
import flow.EventFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util.CoroutineUtils;

/** Collects the coordinator flow into a ProgressCollector of kind 3. */
public final class ListAwaitCoroutine extends SuspendLambda implements Function2 {
    /**
     * The resume label. It is named index here, where the other collectors use state.
     */
    public int index;
    public final TabbedPageFragment owner;

    public ListAwaitCoroutine(TabbedPageFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ListAwaitCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ListAwaitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // Returns COROUTINE_SUSPENDED whatever invokeSuspend gave back, since this collection has
        // no normal result.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            TabbedPageFragment owner = this.owner;
            EventFlow coordinator = owner.getCoordinator();
            ProgressCollector progressCollector = new ProgressCollector(owner, 3);
            // Recorded before collecting, so that on resume the lambda rethrows any failure
            // instead of collecting again.
            this.index = 1;
            if (EventFlow.collect(coordinator, progressCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Collecting never completes normally
        throw new kotlin.KotlinNothingValueException();
    }
}
