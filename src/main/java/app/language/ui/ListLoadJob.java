package app.language.ui;

import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import items.ItemRepository;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.ArrayList;

public final class ListLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final SelectionViewModel model;

    public ListLoadJob(SelectionViewModel selectionViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = selectionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListLoadJob(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                CoroutineUtils.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        CoroutineUtils.throwOnFailure(obj);
        MutableSharedFlow stateFlow = this.model.events;
        ArrayList arrayList = ItemRepository.loadItems();
        this.label = 1;
        if (stateFlow.emit(arrayList, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
