package app.browse;

import app.util.CoroutineUtils;
import app.ui.callbacks.ResultAction;
import app.trashbin.TrashBinHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final DocumentFragment owner;

    public SubmitListJob(List items, DocumentFragment owner, Continuation completion) {
        super(2, completion);
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SubmitListJob(items, owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SubmitListJob job = (SubmitListJob) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        TrashBinHolder holder = TrashBinHolder.INSTANCE;
        List items;
        ResultAction action = new ResultAction(7, owner, items = this.items);
        holder.getClass();
        TrashBinHolder.moveToTrash(action, items);
        return Unit.INSTANCE;
    }
}
