/*
 * Coroutine body that writes the dialog's item back through AppHelpers.updateFileRecord, passing
 * the given view's selected state as the first flag. It uses the same two-state pattern as
 * DismissAfterDelayCoroutine. State 0 starts the update, and if the call suspends, the resumed
 * invocation in state 1 only checks for failure. Unlike that class, it never dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import kotlin.coroutines.Continuation;
import app.util.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.mime.DocumentItem;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.strings.StringDecoder;
import app.files.util.AppHelpers;

public final class SelectionStateCoroutine extends SuspendLambda implements Function2 {

    public int state;
    public final ActionDialog dialog;
    /**
     * Its isSelected value is read once, when the update starts, not when the update completes.
     */
    public final View view;

    public SelectionStateCoroutine(ActionDialog dialog, View view, Continuation $completion) {
        super(2, $completion);
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectionStateCoroutine(dialog, view, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // create builds a fresh instance bound to the same dialog and view, and invokeSuspend
        // starts it with Unit.
        return ((SelectionStateCoroutine)this.create(value, (Continuation)value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(state) {
            case 0:
                CoroutineUtils.throwOnFailure(value);
                DocumentItem item = this.dialog.item;
                // Recorded before the call, so resumption goes to case 1 instead of repeating the
                // update.
                this.state = 1;
                if (AppHelpers.updateFileRecord(item, this.view.isSelected(), true, (Continuation)this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed update is rethrown here instead of returning Unit.
                CoroutineUtils.throwOnFailure(value);
                break;
            default:
                // Reached only if the lambda is invoked again after finishing, since state never
                // goes past 1.
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
        }

        return Unit.INSTANCE;
    }
}
