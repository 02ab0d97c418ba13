/*
 * A coroutine body that runs in one step. create builds a fresh instance for each launch, and
 * invoke casts the scope and completion, creates that instance and runs invokeSuspend with Unit.
 * invokeSuspend never suspends, so it runs to the end at once. throwOnFailure rethrows a failed
 * incoming result before the router's cache check, so in that case nothing is cleared.
 */
package viewer;

import app.storage.PickerRouter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** On leaving the viewer: drops the cached document lists when no screen of the app is left. */
public final class CleanupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public CleanupTask(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CleanupTask(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CleanupTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PickerRouter.Companion.getInstance().clearDocumentCachesIfEmpty();
        return Unit.INSTANCE;
    }
}
