/*
 * Single-step coroutine with no suspension point. It passes the item list to
 * TrashBinHolder.moveToTrash together with a ResultAction built from the owner and the same list,
 * then completes with Unit. DispatchJob runs it on the IO dispatcher, so when started from there
 * the call happens off the main thread.
 */
package app.picker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.trashbin.TrashBinHolder;

import app.ui.callbacks.ResultAction;

import kotlin.jvm.functions.Function2;

import java.util.List;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ListDispatchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final ViewerFragment owner;

    public ListDispatchJob(List items, ViewerFragment owner, Continuation completion) {
        super(2, completion);
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ListDispatchJob(this.items, this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListDispatchJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        TrashBinHolder holder = TrashBinHolder.INSTANCE;
        List items;
        // The same list instance goes to both the callback and moveToTrash, so both refer to one
        // list.
        ResultAction action = new ResultAction(9, this.owner, items = this.items);
        holder.getClass();
        TrashBinHolder.moveToTrash(action, items);
        return Unit.INSTANCE;
    }
}
