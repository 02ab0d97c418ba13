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
import kotlin.Pair;
import kotlin.Unit;

public final class BannerAwaitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppLaunchAct activity;
    public int state;

    public BannerAwaitCoroutine(AppLaunchAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new BannerAwaitCoroutine(activity, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((BannerAwaitCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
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
                ScreenRouter router = ScreenRouter.instance;
                router.load(
                        activity,
                        activity.getViewModel().label,
                        new BoolContinuation(cancellable, 0),
                        kotlin.collections.MapsKt.linkedMapOf(
                                new Pair(StringDecoder.decode(""), activity.getViewModel().query),
                                new Pair(StringDecoder.decode(""), activity.getViewModel().sourceTag)
                        )
                );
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
