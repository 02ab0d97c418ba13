/*
 * Coroutine that waits a configured delay and then dismisses the owner fragment's progress dialog.
 * Label 0 starts the delay; label 1 is the resume after it, which falls through to the dismissal.
 */
package app.picker;

import kotlin.coroutines.Continuation;

import app.dialog.LoadingDialog;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import app.config.AppConfig;

import kotlin.Unit;

public final class DelayedStopJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewerFragment owner;
    public int label;

    public DelayedStopJob(ViewerFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DelayedStopJob(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelayedStopJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(app.strings.StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
            }
            CoroutineUtils.throwOnFailure(result);
        } else {
            CoroutineUtils.throwOnFailure(result);
            // Delay in milliseconds from the app configuration, read once when the job starts.
            long delay = AppConfig.instance.settings.timing.stopDelayMillis;
            // Set before delaying so the resume skips the delay branch.
            this.label = 1;
            // When delay returns without suspending, the dialog is dismissed in this same call.
            if (CoroutineUtils.delay(delay, this) == suspended) {
                return suspended;
            }
        }
        LoadingDialog dialog = this.owner.progressDialog;
        // The dialog may be null, as when none was created, so it is dismissed only when present.
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
