/*
 * Coroutine that scans the given paths on the IO dispatcher with ScanFilesJob and saves each
 * resulting path string through DatabaseHolder, one at a time. It then refreshes the owner
 * fragment, imports the original paths into the app component and syncs it. Label 1 is the resume
 * after the scan, with the path list in result. Label 2 is the resume after a save, with the
 * iterator restored from its field.
 */
package app.picker;

import com.rennelio.all.core.AllRenneLio;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.zenvenia.DatabaseHolder;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

import app.documents.AppComponent;
import app.storage.FileUtils;
import storage.ScanFilesJob;

import app.support.Analytics;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

public final class PathSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List paths;
    public final ViewerFragment owner;
    public Iterator iterator;
    public int label;

    public PathSaveJob(List paths, ViewerFragment owner, Continuation completion) {
        super(2, completion);
        this.paths = paths;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PathSaveJob(this.paths, this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PathSaveJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List paths;
        Iterator iterator;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // paths is a final field, so unlike the iterator it needs no saving across suspensions.
        paths = this.paths;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(app.strings.StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
                }
                iterator = this.iterator;
                CoroutineUtils.throwOnFailure(result);
            } else {
                CoroutineUtils.throwOnFailure(result);
                iterator = ((Iterable) (List) result).iterator();
            }
        } else {
            CoroutineUtils.throwOnFailure(result);
            FileUtils fileUtils = FileUtils.INSTANCE;
            this.label = 1;
            fileUtils.getClass();
            result = CoroutineUtils.withContext(this, Dispatchers.getIO(), new ScanFilesJob(paths, fileUtils, null));
            if (result == suspended) {
                return suspended;
            }
            iterator = ((Iterable) (List) result).iterator();
        }
        // Saves run strictly in order, each awaited before the next, and an empty scan result goes
        // straight to the refresh. Example: two scanned paths lead to up to two label-2 resumes.
        while (iterator.hasNext()) {
            String path = (String) iterator.next();
            DatabaseHolder holder = DatabaseHolder.instance;
            // Stored before each save so the loop resumes at the next path.
            this.iterator = iterator;
            this.label = 2;
            if (holder.savePath(path, this) == suspended) {
                return suspended;
            }
        }
        AllRenneLio.Companion.getClass();
        AppComponent component = Analytics.getComponent();
        ViewerFragment.refresh(this.owner);
        // importPaths receives the paths passed to the job, not the scanned list.
        component.importPaths(0, paths);
        Analytics.getComponent().sync();
        return Unit.INSTANCE;
    }
}
