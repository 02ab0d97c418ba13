/*
 * A coroutine step that copies a file's lock state onto the matching document items in two of the
 * app session's lists. The path and the unlocked flag are fixed at construction and copied by
 * create into each new instance; invoke builds and runs it, returning Unit without suspending.
 */
package app.single;

import app.mime.DocumentItem;
import app.support.Analytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Keeps the app's document lists in step with a file's new lock state. */
public final class SavePasswordStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final boolean unlocked;
    public SavePasswordStateJob(String path, boolean unlocked, Continuation completion) {
        super(2, completion);
        this.path = path;
        this.unlocked = unlocked;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SavePasswordStateJob(this.path, this.unlocked, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SavePasswordStateJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        for (DocumentItem item : Analytics.appSession().getFiles(0)) {
            // Matching is by exact string equality, so every item with this path is updated and
            // items with other paths keep their flag.
            if (item.path.equals(this.path)) {
                // Inverted: unlocked true sets flagged false.
                item.flagged = !this.unlocked;
            }
        }
        for (DocumentItem item : Analytics.appSession().getFiles(1)) {
            if (item.path.equals(this.path)) {
                item.flagged = !this.unlocked;
            }
        }
        return Unit.INSTANCE;
    }
}
