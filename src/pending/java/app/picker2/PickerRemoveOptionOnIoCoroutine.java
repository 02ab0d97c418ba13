/*
 * Switches to the main dispatcher via CoroutineUtils.withContextCoroutine to run
 * PickerRemoveOptionCoroutine for one option, and returns Unit once that completes. The first call
 * (label 0) starts the switch. The resumed call (label 1) only checks obj for a failure.
 */
package app.picker2;

import com.rennelio.all.ui.select.singleselect.SingleOptionPickerPage;

import app.mime.DocumentItem;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import dispatching.DispatcherHolder;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import jobs.MainDispatcher;
import scheduling.CoroutineContextHolder;
import app.strings.StringDecoder;

public final class PickerRemoveOptionOnIoCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public final SingleOptionPickerPage page;
    public final DocumentItem option;

    public PickerRemoveOptionOnIoCoroutine(SingleOptionPickerPage singleOptionPickerPage, DocumentItem documentItem, Continuation continuation) {
        super(2, continuation);
        this.page = singleOptionPickerPage;
        this.option = documentItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PickerRemoveOptionOnIoCoroutine(this.page, this.option, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PickerRemoveOptionOnIoCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                CoroutineContextHolder coroutineContextHolder = Dispatchers.DEFAULT;
                // The adapter list and its notifyItemRangeRemoved call are handled on the main
                // dispatcher, because that list backs the rows shown in the picker.
                MainDispatcher mainDispatcher = DispatcherHolder.Main;
                PickerRemoveOptionCoroutine pickerRemoveOptionCoroutine = new PickerRemoveOptionCoroutine(this.page, this.option, null);
                // Setting label to 1 before the switch makes a resumption finish here rather than
                // start a second removal.
                this.label = 1;
                if (CoroutineUtils.withContextCoroutine(this, mainDispatcher, pickerRemoveOptionCoroutine) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                break;
            default:
                // Any label other than 0 or 1 is an error.
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
