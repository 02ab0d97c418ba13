package app.launch;

import kotlin.ResultKt;

import app.router.ScreenRouter;
import com.rennelio.all.ui.app.start.AppLaunchAct;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

public final class InterstitialAwaitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppLaunchAct activity;
    public int state;

    public InterstitialAwaitCoroutine(AppLaunchAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new InterstitialAwaitCoroutine(activity, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((InterstitialAwaitCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int defaultValue = this.state;

        switch (defaultValue) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.state = 1;
                int defaultValue3 = AppLaunchAct.DEFAULT_VALUE;
                AppLaunchAct activity = this.activity;
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(this), 1);
                cancellable.initCancellability();
                ScreenRouter.instance.load(activity, StringDecoder.decode(""), new BoolContinuation(cancellable, 1), null);
                result = cancellable.getResult();
                if (result == suspended)
                    return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return result;
    }

}
