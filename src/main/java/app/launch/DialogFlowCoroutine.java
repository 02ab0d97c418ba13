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
import kotlin.Unit;

public final class DialogFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppLaunchAct activity;
    public int state;

    public DialogFlowCoroutine(AppLaunchAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new DialogFlowCoroutine(activity, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((DialogFlowCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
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
                StartupFlowCollector collector = new StartupFlowCollector(activity, 1);
                this.state = 1;
                if (viewModel.progress.collect(collector, this) == suspended)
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
