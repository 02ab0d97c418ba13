/*
 * Resolves a list of paths on a background dispatcher through FileListCoroutine. It then inserts
 * each resolved path into DatabaseHolder, one at a time. Finally it stores the original path list
 * for the host's current tab and refreshes the view model. index 0 starts the resolve, 1 resumes
 * with the resolved list, 2 resumes after an insert using the saved iterator, and other values
 * throw.
 */
package app.docs.fragment;

import app.main.actions.MainViewModel;
import app.zenvenia.DatabaseHolder;
import app.storage.FileListCoroutine;
import app.storage.FileUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.strings.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import scope.Dispatchers;
import app.util.CoroutineUtils;

/** Resolves the paths, records each result in the database, then stores the list for the current tab. */
public final class PreloadCoroutine extends SuspendLambda implements Function2 {
    public final List paths;
    /**
     * Kept across each insert so the loop can go on with the next path after a suspension.
     */
    public Iterator iterator;
    public int index;
    public final BaseSelectFragment host;

    public PreloadCoroutine(List paths, BaseSelectFragment host, Continuation continuation) {
        super(2, continuation);
        this.paths = paths;
        this.host = host;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new PreloadCoroutine(this.paths, this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Iterator it;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.index;
        List list = this.paths;
        if (i != 0) {
            if (i == 1) {
                CoroutineUtils.throwOnFailure(obj);
                // On resume the resolved list arrives as obj, so the iterator is rebuilt from it.
                it = ((Iterable) ((List) obj)).iterator();
            } else if (i == 2) {
                it = this.iterator;
                CoroutineUtils.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            CoroutineUtils.throwOnFailure(obj);
            FileUtils fileUtils = FileUtils.instance;
            this.index = 1;
            // The result of the resolve is a List. It comes back here directly, or later as obj in
            // state 1 if withContext suspended.
            obj = CoroutineUtils.withContext(this, Dispatchers.b, new FileListCoroutine(list, fileUtils, null));
            if (obj == coroutineSingletons) return coroutineSingletons;
            it = ((Iterable) ((List) obj)).iterator();
        }
        while (it.hasNext()) {
            String path = (String) it.next();
            DatabaseHolder companion = DatabaseHolder.Companion;
            // The iterator and the label are stored before insertKey. If it suspends, the call
            // re-enters at state 2 and continues with the remaining paths.
            this.iterator = it;
            this.index = 2;
            if (companion.insertKey(path, this) == coroutineSingletons) return coroutineSingletons;
        }
        BaseSelectFragment host = this.host;
        host.getViewModel();
        int position = host.tab.position;
        // Stores the input paths under the host's tab position, not the list that
        // FileListCoroutine returned.
        MainViewModel.getStore().putPaths(position, list);
        host.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
