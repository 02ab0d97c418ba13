/*
 * A coroutine step that answers whether storage access is held. It calls StoragePermissions with
 * the kept context and returns its Boolean as the step's result. create copies the context into a
 * new instance for each start, and invoke runs it at once.
 */
package app.storage;

import android.content.Context;

import app.permission.StoragePermissions;
import app.util.CoroutineUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Answers whether the app can read the phone's storage (run off the main thread). */
public final class PermissionCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public PermissionCheckTask(Context context, Continuation continuation) {
        // Arity 2 matches the Function2 form: a scope and a continuation.
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PermissionCheckTask(context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PermissionCheckTask) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        return StoragePermissions.INSTANCE.hasStorageAccess(context);
    }
}
