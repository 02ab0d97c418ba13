/*
 * Coroutine launched by StorageManager.launchCleanup that runs a DirectoryWatchTask for its
 * manager on the IO dispatcher. It completes with Unit once that block returns. Label 0 starts the
 * switch; label 1 is the resume after it.
 */
package app.watcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import locks.Lock;

import app.strings.StringDecoder;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

public final class StorageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final StorageManager manager;

    public StorageJob(StorageManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StorageJob(manager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StorageJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
            }
            CoroutineUtils.throwOnFailure(result);
        } else {
            CoroutineUtils.throwOnFailure(result);
            // Set before switching so the resume enters the label-1 branch and returns Unit.
            this.label = 1;
            Lock cacheLock = StorageManager.cacheLock;
            StorageManager manager = this.manager;
            manager.getClass();
            // The task is created with no completion; withContext supplies one.
            Object outcome = CoroutineUtils.withContext(this, Dispatchers.getIO(), new DirectoryWatchTask(manager, null));
            // Any outcome other than the suspended marker is mapped to Unit, so the job's own
            // result is always Unit whatever the task returned.
            if ((outcome != suspended ? unit : outcome) == suspended) {
                return suspended;
            }
        }
        return unit;
    }
}
