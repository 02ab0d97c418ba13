package app.launch;

import kotlin.ResultKt;

import app.language.ui.AdEventHandler;
import app.router.ScreenRouter;
import com.rennelio.all.ui.app.start.AppLaunchAct;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;

public final class AdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppLaunchAct activity;

    public AdLoadCoroutine(AppLaunchAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new AdLoadCoroutine(activity, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((AdLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        ScreenRouter.show$default(
                ScreenRouter.instance,
                activity,
                activity.getViewModel().label,
                new AdEventHandler(activity, 1),
                0,
                null,
                kotlin.collections.MapsKt.linkedMapOf(
                        new Pair(StringDecoder.decode(""), activity.getViewModel().query),
                        new Pair(StringDecoder.decode(""), activity.getViewModel().sourceTag)
                ),
                24
        );

        return Unit.INSTANCE;
    }

}
