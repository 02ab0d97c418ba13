/*
 * Coroutine body that waits for the configured dismiss delay and then dismisses the owning
 * fragment's dialog, if one is set. It runs as a two-state machine: state 0 starts the delay, and
 * if the delay suspends, a later resumption enters with state 1 and falls through to the
 * dismissal.
 */
package app.browse;

import config.AppConfig;
import app.util.CoroutineUtils;
import dialog.AppDialog;
import app.strings.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DelayedDismissJob extends SuspendLambda implements Function2 {
    /**
     * Resume point: 0 before the delay, 1 after it. It is set to 1 before delay is called so that
     * a resumption takes the right branch.
     */
    public int state;
    public final DocumentFragment owner;

    public DelayedDismissJob(DocumentFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DelayedDismissJob(owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DelayedDismissJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state == 0) {
            CoroutineUtils.throwOnFailure(result);
            long delayMillis = AppConfig.instance.settings.timing.dismissDelay;
            this.state = 1;
            if (CoroutineUtils.delay(delayMillis, this) == suspended) {
                return suspended;
            }
        } else if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        // The dialog is read only after the wait, so a dialog cleared during the delay is seen as
        // null and skipped.
        AppDialog dialog = owner.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
