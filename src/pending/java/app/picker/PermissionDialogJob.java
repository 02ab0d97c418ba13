/*
 * Single-step coroutine that asks ScreenRouter to open a screen from the owner fragment's
 * activity, passing a PermissionResultListener built from the owner and the confirm flag. Nothing
 * suspends, so the body completes with Unit in one call.
 */
package app.picker;

import kotlin.coroutines.Continuation;

import fragment.PermissionResultListener;
import app.router.ScreenRouter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.strings.StringDecoder;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class PermissionDialogJob extends SuspendLambda implements Function2 {
    public final boolean confirm;
    public final ViewerFragment owner;

    public PermissionDialogJob(ViewerFragment owner, boolean confirm, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.confirm = confirm;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PermissionDialogJob(this.owner, this.confirm, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs the body and returns Unit itself, ignoring what invokeSuspend returned.
        PermissionDialogJob job = (PermissionDialogJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        ScreenRouter router = ScreenRouter.instance;
        ViewerFragment viewer = this.owner;
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // job must run while the owner is attached.
        ScreenRouter.launch(router, viewer.requireActivity(), StringDecoder.decode("t7fbs8Gvzr3X3rzFnsE="), new PermissionResultListener(viewer, this.confirm, 2), 0, null, null, 56);
        return Unit.INSTANCE;
    }
}
