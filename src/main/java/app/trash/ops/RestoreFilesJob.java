/*
 * Restores the selected trash items on whichever thread runs it, which is the IO dispatcher when
 * RestoreFilesDispatchJob starts it. It maps each TrashItem to its TrashBinFile and calls restore
 * on the shared trash bin, with a RestoreCallback that collects the restored entries. It then
 * passes that list to a TrashRestoreSelectedLambda built with the activity, the original items and
 * the notify flag. It completes without suspending, so unlike the wrapper it keeps no label.
 */
package app.trash.ops;

import com.amaze.trashbin.TrashBin;
import com.amaze.trashbin.TrashBinFile;
import com.rennelio.all.ui.func.recycle.TrashBinAct;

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
import app.trashbin.RestoreCallback;
import app.trashbin.TrashBinHolder;

import java.util.ArrayList;
import java.util.List;

public final class RestoreFilesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrashBinAct activity;
    public final List files;
    public final boolean notify;

    public RestoreFilesJob(TrashBinAct trashBinAct, List list, boolean notify, Continuation continuation) {
        super(2, continuation);
        this.activity = trashBinAct;
        this.files = list;
        this.notify = notify;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreFilesJob(this.activity, this.files, this.notify, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RestoreFilesJob job = (RestoreFilesJob) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        TrashBinHolder trashBinHolder = TrashBinHolder.INSTANCE;
        Constants constants = TrashBinAct.helper;
        TrashBinAct activity = this.activity;
        TrashBinViewModel viewModel = activity.getViewModel();
        ArrayList<TrashBinFile> trashFiles = new ArrayList<>();
        List files = this.files;
        for (TrashItem item : (List<TrashItem>) files) {
            trashFiles.add(item.file);
        }
        // The callback is built from the original TrashItem list, while the trash bin only
        // receives the unwrapped files.
        TrashRestoreSelectedLambda trashRestoreSelectedLambda = new TrashRestoreSelectedLambda(activity, files, this.notify);
        trashBinHolder.getClass();
        // When there are no items the trash bin is not called, but the callback still runs, with
        // an empty list.
        if (trashFiles.isEmpty()) {
            result = EmptyList.INSTANCE;
        } else {
            ArrayList restored = new ArrayList<>();
            result = restored;
            TrashBin trashBin = TrashBinHolder.getTrashBin();
            // When the holder returns no trash bin, nothing is restored and the callback gets the
            // still-empty restored list.
            if (trashBin != null) {
                trashBin.restore(trashFiles, false, new RestoreCallback(restored, 1));
            }
            StringDecoder.decode("vr3ls4K63sWS3snHqLuTv8zb09raxth9wt7Cw7ej");
            trashFiles.size();
            StringDecoder.decode("fbvexMevow==");
            restored.size();
        }
        trashRestoreSelectedLambda.invoke(result);
        return Unit.INSTANCE;
    }
}
