/*
 * Wraps one permission check in the suspend-lambda shape. invoke binds a fresh copy, carrying the
 * same context, to the caller's continuation through create, then runs the body at once.
 */
package storage;

import android.content.Context;

import app.permission.PermissionRequester;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.CoroutineUtils;

/**
 * Answers, off the main thread, whether the app can read the phone's documents.
 */
public final class StorageCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public StorageCheckCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StorageCheckCoroutine(context, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((StorageCheckCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // The answer is hasStorageAccess for the context given at construction, returned boxed as
        // the lambda's Object result.
        return PermissionRequester.hasStorageAccess(context);
    }
}
