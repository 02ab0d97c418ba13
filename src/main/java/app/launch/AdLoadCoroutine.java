package app.launch;

import app.language.ui.AdEventHandler;
import app.router.ScreenRouter;
import com.rennelio.all.ui.app.start.AppLaunchAct;
import ag.Continuation;
import bg.CoroutineSingletons;
import cg.SuspendLambda;
import ig.Function2;
import jc.StringDecoder;
import rg.CoroutineScope;
import wf.Pair;
import wf.Unit;

public final class AdLoadCoroutine extends SuspendLambda implements Function2 {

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
                .invokeSuspend(Unit.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        o9.l_2.R(result);

        ScreenRouter.show$default(
                ScreenRouter.instance,
                activity,
                activity.getViewModel().label,
                new AdEventHandler(activity, 1),
                0,
                null,
                xf.v_2.r0(
                        new Pair(StringDecoder.decode(""), activity.getViewModel().query),
                        new Pair(StringDecoder.decode(""), activity.getViewModel().sourceTag)
                ),
                24
        );

        return Unit.a;
    }

}
