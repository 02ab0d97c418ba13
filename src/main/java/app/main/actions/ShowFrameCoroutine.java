/*
 * Routes a screen into the empty-state frame through ScreenRouter, passing a decoded name, an
 * AdEventHandler in mode 7, a resource id and the activity itself. The body has no suspension
 * point, so invoke runs it once and returns Unit. MainLoadCallback launches it after making that
 * frame visible while the pager is not on page 0.
 */
package app.main.actions;

import app.language.ui.AdEventHandler;

import app.router.ScreenRouter;

import kotlinx.coroutines.CoroutineScope;

import com.rennelio.all.ui.main.AppMasterAct;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.CoroutineUtils;

import app.strings.StringDecoder;

public final class ShowFrameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppMasterAct activity;

    public ShowFrameCoroutine(AppMasterAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowFrameCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ShowFrameCoroutine coroutine = (ShowFrameCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // Returns Unit directly, since invokeSuspend always finishes without suspending.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown before the route is requested.
        CoroutineUtils.throwOnFailure(result);

        // the last argument marks the map parameter as default
        ScreenRouter.launch(ScreenRouter.instance, AppMasterAct.binding(activity).emptyState.frame, StringDecoder.decode("tb3Sw8+w18XR2Lg="), new AdEventHandler(activity, 7), 2131492907, activity, null, 32);
        return Unit.INSTANCE;
    }

}
