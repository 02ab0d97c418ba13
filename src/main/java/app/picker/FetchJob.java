/*
 * Coroutine that follows the file list held by the app component. It collects the StateFlow from
 * observeFiles(0) into a FlowCollectorAdapter bound to the owner fragment, so each emitted value
 * goes to that adapter. A StateFlow collection stays suspended until the coroutine is cancelled or
 * fails. Label 0 starts the collection; label 1 would be a resume after it.
 */
package app.picker;

import kotlin.KotlinNothingValueException;

import com.rennelio.all.core.AllRenneLio;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.support.Analytics;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import app.dispatch.FlowCollectorAdapter;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

public final class FetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewerFragment owner;
    public int label;

    public FetchJob(ViewerFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchJob(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((FetchJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        // invoke starts the body and then returns the suspended marker whatever the body returned,
        // matching a body that never finishes normally.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(app.strings.StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
            }
            CoroutineUtils.throwOnFailure(result);
        } else {
            CoroutineUtils.throwOnFailure(result);
            AllRenneLio.Companion.getClass();
            // The flow is obtained from the component once, when the job first runs.
            StateFlow observed = Analytics.getComponent().observeFiles(0);
            FlowCollectorAdapter collector = new FlowCollectorAdapter(this.owner, 4);
            // Set before collecting so a resume lands in the label-1 branch.
            this.label = 1;
            StateFlow flow = (StateFlow) observed;
            flow.getClass();
            if (flow.collect(collector, this) == suspended) {
                return suspended;
            }
        }
        // Collecting never completes normally.
        throw new KotlinNothingValueException();
    }
}
