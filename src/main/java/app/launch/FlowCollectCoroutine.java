package app.launch;

import kotlin.ResultKt;

import kotlin.KotlinNothingValueException;

import com.rennelio.all.ui.app.start.AppLaunchAct;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.Unit;

public final class FlowCollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppLaunchAct activity;
    public int state;

    public FlowCollectCoroutine(AppLaunchAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }


    @Override
    public Continuation create(Object value, Continuation completion) {
        return new FlowCollectCoroutine(activity, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((FlowCollectCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int defaultValue = this.state;
        AppLaunchAct activity = this.activity;

        switch (defaultValue) {
            case 0:
                ResultKt.throwOnFailure(result);
                int defaultValue3 = AppLaunchAct.DEFAULT_VALUE;
                LaunchViewModel viewModel = activity.getViewModel();
                StartupFlowCollector collector = new StartupFlowCollector(activity, 0);
                this.state = 1;
                MutableSharedFlow events = viewModel.events;
                if (events.collect(collector, this) == suspended)
                    return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        throw new KotlinNothingValueException();
    }

}
