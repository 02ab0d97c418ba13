/*
 * Coroutine body that moves the permanent deletion of the chosen trash items onto the IO
 * dispatcher. It wraps a PermanentDeleteJob for the same activity and list, runs it with
 * withContext, and returns Unit when that finishes. label is 0 on first entry and 1 after resuming
 * from withContext; any other value throws IllegalStateException.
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

public final class DeleteFilesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final TrashBinAct activity;
    public final List files;

    public DeleteFilesJob(TrashBinAct trashBinAct, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = trashBinAct;
        this.files = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteFilesJob(this.activity, this.files, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeleteFilesJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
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
            // The inner job is built with a null continuation and receives the same list
            // reference, so both jobs work on one list instance.
            PermanentDeleteJob permanentDeleteJob = new PermanentDeleteJob(this.activity, this.files, (Continuation) null);
            // Set before the call so that a suspended withContext resumes here in state 1, where
            // only the failure check runs before Unit is returned.
            this.label = 1;
            if (CoroutineUtils.withContext(this, coroutineContext, permanentDeleteJob) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
