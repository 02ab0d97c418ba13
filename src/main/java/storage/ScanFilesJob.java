/*
 * Filters a list of path strings down to those that exist as regular files, passes them as one
 * array to FileUtils' media scan, and returns the kept list as the coroutine's result. It follows
 * Kotlin's suspend-lambda shape: invoke makes a fresh copy bound to the caller's continuation
 * through create, then runs its body at once.
 */
package storage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.storage.FileUtils;
import app.util.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Keeps the given paths that are files on the phone, hands them to the media scanner and returns
 * them.
 */
public final class ScanFilesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List paths;
    public final FileUtils fileUtils;

    public ScanFilesJob(List paths, FileUtils fileUtils, Continuation completion) {
        super(2, completion);
        this.paths = paths;
        this.fileUtils = fileUtils;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScanFilesJob(this.paths, this.fileUtils, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScanFilesJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        ArrayList<String> found = new ArrayList<>();
        for (Object path : this.paths) {
            // isFile drops directories and paths that do not exist. Each element is cast to
            // String, so a non-string entry throws.
            if (new File((String) path).isFile()) {
                found.add((String) path);
            }
        }
        // The scan is requested even when nothing was kept, with an empty array.
        this.fileUtils.scanFiles(found.toArray(new String[0]));
        return found;
    }
}
