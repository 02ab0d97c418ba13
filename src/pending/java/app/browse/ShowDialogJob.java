/*
 * Coroutine body that asks the screen router to launch a screen from the owning fragment's
 * activity, passing a callback built from that fragment and the cancelable flag. It never
 * suspends, so each run finishes within a single call to invokeSuspend.
 */
package app.browse;

import app.util.CoroutineUtils;
import docs.FragmentCallback;
import app.router.ScreenRouter;
import app.strings.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogJob extends SuspendLambda implements Function2 {
    public final DocumentFragment owner;
    /**
     * Passed unchanged to the callback and copied into each new instance by create.
     */
    public final boolean cancelable;

    public ShowDialogJob(DocumentFragment owner, boolean cancelable, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.cancelable = cancelable;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowDialogJob(owner, cancelable, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ShowDialogJob job = (ShowDialogJob) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned, which matches because
        // invokeSuspend only ever returns Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        ScreenRouter router = ScreenRouter.instance;
        DocumentFragment owner = this.owner;
        // The router is handed the activity from requireActivity, and the remaining arguments are
        // fixed values passed as they stand.
        ScreenRouter.launch(
                router,
                owner.requireActivity(),
                StringDecoder.decode(""),
                new FragmentCallback(owner, cancelable, 1),
                0,
                null,
                null,
                56);
        return Unit.INSTANCE;
    }
}
