package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.util.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import tooltip.Tooltip;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.strings.StringDecoder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class HideDelayedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment fragment;
    public int step;

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.step) {
            case 0:
                CoroutineUtils.throwOnFailure(result);
                this.step = 1;
                if (CoroutineUtils.delay(40L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        DashboardFragment dashboardFragment = fragment;
        Tooltip guide = dashboardFragment.tourGuide;
        if (guide != null) {
            guide.dismiss();
        }
        dashboardFragment.showTutorial(false);
        return Unit.INSTANCE;
    }

    public HideDelayedCoroutine(DashboardFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HideDelayedCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((HideDelayedCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
