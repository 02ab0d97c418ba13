/*
 * Coroutine body that updates the file record for the dialog's item and then dismisses the dialog.
 * It runs as a two-state machine. In state 0 it starts AppHelpers.updateFileRecord with this
 * object as the continuation. If that call suspends, the resumed call enters state 1, checks the
 * result and falls through to the same dismiss.
 */
package app.dialog;

import kotlin.coroutines.Continuation;
import app.util.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.mime.DocumentItem;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.strings.StringDecoder;
import app.files.util.AppHelpers;

public final class DismissAfterDelayCoroutine extends SuspendLambda implements Function2 {

    /**
     * Resume point: 0 before the update starts, 1 once it has been started.
     */
    public int state;
    public final ActionDialog dialog;

    public DismissAfterDelayCoroutine(ActionDialog dialog, Continuation $completion) {
        super(2, $completion);
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DismissAfterDelayCoroutine(dialog, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // create wraps the scope and continuation in a fresh instance, and invokeSuspend starts
        // that instance with Unit.
        return ((DismissAfterDelayCoroutine)this.create((CoroutineScope)value, (Continuation)value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(state) {
            case 0:
                CoroutineUtils.throwOnFailure(value);
                DocumentItem item = this.dialog.item;
                // Set before the call, so a suspended update resumes in case 1 instead of starting
                // again.
                this.state = 1;
                // Passes false and true as the two flags. If the call returns without suspending,
                // control breaks out and dismisses at once.
                if (AppHelpers.updateFileRecord(item, false, true, (Continuation)this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows if the update failed, so dismiss is skipped on failure.
                CoroutineUtils.throwOnFailure(value);
                break;
            default:
                // Only states 0 and 1 exist. Any other value means this lambda was resumed after
                // it had already finished.
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
        }

        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
