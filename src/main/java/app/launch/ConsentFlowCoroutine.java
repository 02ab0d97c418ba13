package app.launch;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.Unit;

public final class ConsentFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LaunchViewModel viewModel;
    public int state;

    public ConsentFlowCoroutine(LaunchViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ConsentFlowCoroutine(viewModel, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ConsentFlowCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int defaultValue = this.state;

        switch (defaultValue) {
            case 0:
                ResultKt.throwOnFailure(result);
                MutableSharedFlow events = this.viewModel.events;
                Boolean newData = Boolean.TRUE;
                this.state = 1;
                if (events.emit(newData, this) == suspended)
                    return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }

}
