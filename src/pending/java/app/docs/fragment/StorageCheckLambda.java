/*
 * Runs as a Kotlin suspend-lambda state machine that asks the shared StorageManager to load an
 * entry by key. It passes load a DispatchLambda bound to the owning BaseSelectFragment, plus
 * itself as the continuation to resume. The label field records progress: 0 means not yet started
 * and 1 means waiting for load to resume it.
 */
package app.docs.fragment;

import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.dispatch.DispatchLambda;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import storage.StorageManager;

public final class StorageCheckLambda extends SuspendLambda implements Function2 {
    public int label;
    public final BaseSelectFragment this$0;

    public StorageCheckLambda(BaseSelectFragment baseSelectFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = baseSelectFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StorageCheckLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create, so every launch starts at label 0, then
        // runs it with Unit as the initial result.
        return ((StorageCheckLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            // When resumed after the load, a failure passed in is rethrown; otherwise the run
            // completes with Unit and discards any loaded value.
            if (state == 1) {
                CoroutineUtils.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        CoroutineUtils.throwOnFailure(obj);
        StorageManager storageManager = StorageManager.instance;
        String key = StringDecoder.decode("");
        DispatchLambda dispatchLambda = new DispatchLambda(this.this$0, 3);
        // The label is set before the call, so a resume enters the state-1 branch rather than
        // starting the load again.
        this.label = 1;
        storageManager.load(key, dispatchLambda, this);
        // Suspension is always reported, so completion depends on load resuming this continuation.
        return coroutineSingletons;
    }
}
