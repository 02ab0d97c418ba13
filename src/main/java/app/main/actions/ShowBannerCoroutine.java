/*
 * Routes a screen into the activity's main container through ScreenRouter and then launches
 * ResetFlagCoroutine in the lifecycle scope. The route carries a decoded name, an EmptyCallback
 * and a one-entry mutable map of decoded strings. The body has no suspension point, so invoke runs
 * it once and returns Unit. MainLoadCallback in mode 0 launches it.
 */
package app.main.actions;

import app.dialog.EmptyCallback;

import app.router.ScreenRouter;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.MapsKt;

import androidx.lifecycle.LifecycleOwnerKt;

import com.rennelio.all.ui.main.AppMasterAct;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.CoroutineUtils;

import app.strings.StringDecoder;

public final class ShowBannerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppMasterAct activity;

    public ShowBannerCoroutine(AppMasterAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowBannerCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ShowBannerCoroutine coroutine = (ShowBannerCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // Unit is returned directly; invokeSuspend always finishes without suspending.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before any UI work starts.
        CoroutineUtils.throwOnFailure(result);

        // the last argument marks the layout and activity parameters as defaults
        ScreenRouter.launch(ScreenRouter.instance, AppMasterAct.binding(activity).container, StringDecoder.decode("ub3cs8Gtyr/gz8k="), new EmptyCallback(), 0, null, MapsKt.mutableMapOf(new Pair[]{new Pair(StringDecoder.decode("t8Deuw=="), StringDecoder.decode("ub3csw=="))}), 24);
        // Launched only after ScreenRouter.launch returns, so the error channel is reset after the
        // route has been requested, and this coroutine does not wait for that reset.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new ResetFlagCoroutine(activity, null), 3);
        return Unit.INSTANCE;
    }

}
