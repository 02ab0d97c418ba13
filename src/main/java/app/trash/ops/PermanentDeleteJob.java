/*
 * Runs the permanent deletion of selected trash items, and DeleteFilesJob runs it on the IO
 * dispatcher. It unwraps each TrashItem to its TrashBinFile and asks the shared trash bin from
 * TrashBinHolder to delete them, with a DeleteCallback filling a list of deleted entries. It then
 * hands that list, or an empty list when nothing was chosen, to a DispatchLambda built from the
 * original items. Unlike the wrapper it never suspends, so it keeps no label field.
 */
package app.trash.ops;

import com.amaze.trashbin.TrashBin;
import com.amaze.trashbin.TrashBinFile;
import com.rennelio.all.ui.func.recycle.TrashBinAct;

import app.dispatch.DispatchLambda;
import kotlin.collections.EmptyList;
import app.consts.Constants;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.util.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.strings.StringDecoder;
import app.trash.list.TrashItem;
import app.trash.store.DeleteCallback;
import app.trashbin.TrashBinHolder;

import java.util.ArrayList;
import java.util.List;

public final class PermanentDeleteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrashBinAct activity;
    public final List files;

    public PermanentDeleteJob(TrashBinAct trashBinAct, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = trashBinAct;
        this.files = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PermanentDeleteJob(this.activity, this.files, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PermanentDeleteJob job = (PermanentDeleteJob) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        TrashBinHolder trashBinHolder = TrashBinHolder.INSTANCE;
        Constants constants = TrashBinAct.helper;
        TrashBinViewModel viewModel = this.activity.getViewModel();
        ArrayList<TrashBinFile> trashFiles = new ArrayList<>();
        List files = this.files;
        // Every element must be a TrashItem; an element of any other type fails here with a
        // ClassCastException.
        for (TrashItem item : (List<TrashItem>) files) {
            trashFiles.add(item.file);
        }
        DispatchLambda dispatchLambda = new DispatchLambda(files, 12);
        trashBinHolder.getClass();
        // An empty selection skips the trash bin entirely, but the callback still runs with an
        // empty list.
        if (trashFiles.isEmpty()) {
            result = EmptyList.INSTANCE;
        } else {
            ArrayList deleted = new ArrayList<>();
            result = deleted;
            TrashBin trashBin = TrashBinHolder.getTrashBin();
            // If the holder returns no trash bin, deletion is skipped and the callback receives
            // the still-empty deleted list.
            if (trashBin != null) {
                trashBin.deletePermanently(trashFiles, new DeleteCallback(deleted), false);
            }
            StringDecoder.decode("tbPbs9awicXky8rOVbncx8zg0szWjejAwtC6nA==");
            trashFiles.size();
            StringDecoder.decode("fbLUuse/zrWs");
            deleted.size();
        }
        dispatchLambda.invoke(result);
        return Unit.INSTANCE;
    }
}
