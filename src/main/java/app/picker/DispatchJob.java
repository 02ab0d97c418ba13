/*
 * Coroutine that moves the list work onto the IO dispatcher. It runs ListDispatchJob with the same
 * items and owner inside withContext and completes with Unit once that block has returned. Label 0
 * starts the switch; label 1 is the resume after it.
 */
package app.picker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.List;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

public final class DispatchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final ViewerFragment owner;
    public int label;

    public DispatchJob(List items, ViewerFragment owner, Continuation completion) {
        super(2, completion);
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DispatchJob(this.items, this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DispatchJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
            CoroutineContext context = Dispatchers.getIO();
            // Built with no completion; withContext supplies its own when it starts the block.
            ListDispatchJob job = new ListDispatchJob(this.items, this.owner, null);
            // Set before the switch so resuming lands in the label-1 branch and ends.
            this.label = 1;
            // While the IO work runs this returns the suspended marker; the block's result value
            // itself is not used.
            if (CoroutineUtils.withContext(this, context, job) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
