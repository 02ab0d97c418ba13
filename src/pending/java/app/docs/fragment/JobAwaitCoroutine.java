/*
 * Collects the MainViewModel's resultChannel into a ProgressCollector of kind 0 for the
 * TabbedPageFragment, and stays suspended while collection lasts. State 0 builds the collector and
 * starts collecting. State 1 resumes and only rethrows a failure. If collection ever returns,
 * KotlinNothingValueException is thrown because there is no normal result.
 */
package app.docs.fragment;

import app.main.actions.MainViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.strings.StringDecoder;
import flow.EventFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util.CoroutineUtils;

/** Collects the view model's result flow into a ProgressCollector of kind 0. */
public final class JobAwaitCoroutine extends SuspendLambda implements Function2 {
    /**
     * 0 before collecting and 1 once collection has begun. Any other value throws.
     */
    public int state;
    public final TabbedPageFragment owner;

    public JobAwaitCoroutine(TabbedPageFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new JobAwaitCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((JobAwaitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is dropped and COROUTINE_SUSPENDED is always returned, which
        // fits a lambda that never completes with a value.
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
            MainViewModel viewModel = owner.getViewModel();
            ProgressCollector progressCollector = new ProgressCollector(owner, 0);
            // Set before collect is called, so a resume after suspension lands in state 1 instead
            // of starting a second collection.
            this.state = 1;
            EventFlow resultChannel = viewModel.resultChannel;
            if (EventFlow.collect(resultChannel, progressCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Collecting never completes normally
        throw new kotlin.KotlinNothingValueException();
    }
}
