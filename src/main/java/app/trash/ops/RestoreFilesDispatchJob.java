/*
 * Coroutine body that runs a RestoreFilesJob on the IO dispatcher for the given trash items,
 * passing the notify flag through unchanged, and returns Unit once it completes.
 * ToolbarClickListener starts it on the activity's lifecycle scope. The label field follows the
 * same two-state scheme as DeleteFilesJob: 0 launches the inner job, 1 resumes after withContext
 * suspended, and any other value throws IllegalStateException.
 */
package app.trash.ops;

import com.rennelio.all.ui.func.recycle.TrashBinAct;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.util.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.strings.StringDecoder;

import java.util.List;

public final class RestoreFilesDispatchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final TrashBinAct activity;
    public final List files;
    public final boolean notify;

    public RestoreFilesDispatchJob(TrashBinAct trashBinAct, List list, boolean notify, Continuation continuation) {
        super(2, continuation);
        this.activity = trashBinAct;
        this.files = list;
        this.notify = notify;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreFilesDispatchJob(this.activity, this.files, this.notify, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RestoreFilesDispatchJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                CoroutineUtils.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
            }
        } else {
            CoroutineUtils.throwOnFailure(obj);
            CoroutineContext coroutineContext = Dispatchers.getIO();
            // When launched from the toolbar, the list is the adapter's own selected list, so the
            // inner job reads whatever that list holds when it runs.
            RestoreFilesJob restoreFilesJob = new RestoreFilesJob(this.activity, this.files, this.notify, (Continuation) null);
            // This must be set before withContext: if that call suspends, resumption re-enters
            // invokeSuspend and relies on label 1 to skip straight to the result.
            this.label = 1;
            if (CoroutineUtils.withContext(this, coroutineContext, restoreFilesJob) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
