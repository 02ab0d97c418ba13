/*
 * Coroutine body with no suspension point. It clears the view model's consumed flag and shows a
 * RatingFragment whose rating callback is an AppStartHandler in mode 2. invoke builds a fresh
 * instance through create, runs invokeSuspend once and returns Unit.
 */
package app.main.actions;

import app.dialog.RatingFragment;

import kotlinx.coroutines.CoroutineScope;

import com.rennelio.all.ui.main.AppMasterAct;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.reflect.KProperty;

import app.util.CoroutineUtils;

public final class DismissDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppMasterAct activity;

    public DismissDialogCoroutine(AppMasterAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DismissDialogCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        DismissDialogCoroutine coroutine = (DismissDialogCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // Unit is returned whatever invokeSuspend gave back; since invokeSuspend has no suspension
        // point and always ends with Unit, the two agree.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        KProperty[] properties = AppMasterAct.properties;

        // Cleared before the dialog is built, so the flag already reads false by the time the
        // rating dialog appears.
        activity.getViewModel().consumed.set(false);
        RatingFragment dialog = new RatingFragment();
        dialog.onRatingChanged = new AppStartHandler(activity, 2);
        dialog.show(activity.getSupportFragmentManager());
        return Unit.INSTANCE;
    }

}
