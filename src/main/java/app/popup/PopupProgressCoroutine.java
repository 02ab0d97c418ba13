/*
 * A coroutine body that emits TRUE once on its host's events flow and then ends.
 */
package app.popup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PopupProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PopupProgressHost host;
    public int state;

    public PopupProgressCoroutine(PopupProgressHost host, Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new PopupProgressCoroutine(host, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PopupProgressCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                ResultKt.throwOnFailure(result);
                // state is set before emitting, so the resume after a suspension goes to case 1.
                state = 1;
                // The host's flow is built with no replay or buffer, so emit suspends until every
                // current collector has taken the value; with no collector, it returns at once and
                // the value is dropped.
                if (host.getEvents().emit(Boolean.TRUE, this) == suspended)
                    return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            // Any other state means the body was resumed without being started.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
