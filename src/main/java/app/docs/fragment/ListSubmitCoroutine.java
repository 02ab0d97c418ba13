/*
 * Passes the item list to TrashBinHolder.moveToTrash, together with a ResultAction built from kind
 * 4, the fragment and the same list. There is no suspension point: invokeSuspend runs straight
 * through and returns Unit, so no state field is needed.
 */
package app.docs.fragment;

import app.trashbin.TrashBinHolder;
import app.ui.callbacks.ResultAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util.CoroutineUtils;

/** Hands the list to TrashBinHolder together with a ResultAction of kind 4 for the fragment. */
public final class ListSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final BaseSelectFragment owner;

    public ListSubmitCoroutine(List items, BaseSelectFragment owner, Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ListSubmitCoroutine(this.items, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListSubmitCoroutine listSubmitCoroutine = (ListSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        listSubmitCoroutine.invokeSuspend(unit);
        // The result of invokeSuspend is ignored and Unit is returned. With nothing inside that
        // suspends, that result is Unit in any case.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was started with a failure result.
        CoroutineUtils.throwOnFailure(obj);
        List items = this.items;
        // The same list object goes both to the action and to moveToTrash.
        ResultAction resultAction = new ResultAction(4, this.owner, items);
        TrashBinHolder.moveToTrash(resultAction, items);
        return Unit.INSTANCE;
    }
}
