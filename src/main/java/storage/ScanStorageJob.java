/*
 * Turns each document item into a File from its path and has FileUtils delete them as one batch.
 * Whatever deleteFiles returns becomes the coroutine's result. invoke copies the job onto the
 * given continuation through create and runs its body directly.
 */
package storage;

import app.mime.DocumentItem;
import app.storage.FileUtils;
import app.util.CoroutineUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Deletes the files of the given documents for good (and their media rows); answers the deleted paths. */
public final class ScanStorageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final FileUtils fileUtils;

    public ScanStorageJob(List items, FileUtils fileUtils, Continuation completion) {
        super(2, completion);
        this.items = items;
        this.fileUtils = fileUtils;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScanStorageJob(items, fileUtils, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ScanStorageJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        ArrayList<File> files = new ArrayList<>();
        for (Object item : items) {
            // Only the path is read from each item. Every element must be a DocumentItem, or the
            // cast throws ClassCastException.
            files.add(new File(((DocumentItem) item).path));
        }
        return fileUtils.deleteFiles(files);
    }
}
