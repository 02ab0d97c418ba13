/*
 * Runs a suspend lambda as a two-state machine. On the first run it waits for the first value of
 * the view model's loadState that equals IDLE. When that value arrives the coroutine resumes, and
 * either path then calls the callback once. If loadState already holds IDLE, first returns without
 * suspending and the callback runs immediately.
 */
package app.main.actions;

import app.documents.LoadState;
import app.strings.StringDecoder;
import app.util.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Waits while the phone's documents are loading (the scan the start or a permission grant set
 * going), then runs the callback, which closes the loading dialog shown for it.
 */
public final class DialogTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;
    public final Function0 callback;
    /**
     * The value 0 means the wait has not started, and 1 means it has suspended waiting for IDLE.
     * Any other value makes a resume throw.
     */
    public int state;

    public DialogTaskCoroutine(MainViewModel viewModel, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DialogTaskCoroutine(viewModel, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every invocation builds a fresh instance, so state always starts at 0.
        return ((DialogTaskCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (state) {
            case 0:
                CoroutineUtils.throwOnFailure(result);
                // Setting state before suspending makes the resumption enter case 1 and skip
                // straight to the callback.
                state = 1;
                Function2<LoadState, Continuation<? super Boolean>, Object> loaded = (value, continuation) -> value == LoadState.IDLE;
                if (FlowKt.first(viewModel.loadState, loaded, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
        }
        callback.invoke();
        return Unit.INSTANCE;
    }
}
