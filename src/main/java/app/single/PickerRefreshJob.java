/*
 * A coroutine step that reloads a single-option picker page's view model. The constructor keeps
 * the page and a document item. create copies both into a fresh instance for each start, invoke
 * builds that instance and runs its single step, and invokeSuspend does the reload without
 * suspending.
 */
package app.single;

import app.mime.DocumentItem;
import com.rennelio.all.ui.select.singleselect.SingleOptionPickerPage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Lists the picker's files again after one of them changed (a password added or removed). */
public final class PickerRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleOptionPickerPage page;
    public final DocumentItem file;
    public PickerRefreshJob(SingleOptionPickerPage page, DocumentItem file, Continuation completion) {
        super(2, completion);
        this.page = page;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PickerRefreshJob(this.page, this.file, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PickerRefreshJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A Result.Failure in the resume slot is thrown here, so the reload runs only on a normal
        // start.
        ResultKt.throwOnFailure(result);
        this.page.getViewModel().load();
        return Unit.INSTANCE;
    }
}
