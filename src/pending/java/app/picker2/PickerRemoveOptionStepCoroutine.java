/*
 * Deletes one option from the picker adapter's items and notifies the observable of a one-row
 * removal at the option's former index, without suspending. PickerRemoveOptionJobCoroutine runs it
 * on the main dispatcher.
 */
package app.picker2;

import com.rennelio.all.ui.select.singleselect.SingleOptionPickerPage;

import app.adapter.PickerAdapterState;
import app.mime.DocumentItem;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class PickerRemoveOptionStepCoroutine extends SuspendLambda implements Function2 {
    public final SingleOptionPickerPage page;
    public final DocumentItem option;

    public PickerRemoveOptionStepCoroutine(SingleOptionPickerPage singleOptionPickerPage, DocumentItem documentItem, Continuation continuation) {
        super(2, continuation);
        this.page = singleOptionPickerPage;
        this.option = documentItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PickerRemoveOptionStepCoroutine(this.page, this.option, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke runs the body at once, discards its result and returns Unit, since the body has
        // no suspension point.
        PickerRemoveOptionStepCoroutine coroutine = (PickerRemoveOptionStepCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        PickerAdapterState adapter = this.page.adapter;
        List mutableList = adapter.items;
        DocumentItem option = this.option;
        // indexOf is taken first because the row's position is lost once the option is removed.
        // For example, an option at index 2 produces notifyItemRangeRemoved(2, 1).
        int index = mutableList.indexOf(option);
        // If the option is not present, indexOf returns -1 and nothing is removed or notified.
        if (index != -1 && mutableList.remove(option)) {
            adapter.observable.notifyItemRangeRemoved(index, 1);
        }
        return Unit.INSTANCE;
    }
}
