/*
 * Coroutine that writes a true flag into the shared PreferenceStore under a decoded key and then
 * completes. It captures nothing, so every instance behaves the same. The write may suspend; the
 * state-1 branch then resumes after it and only rethrows a failure.
 */
package app.viewer2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.strings.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.storage.PreferenceStore;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public StartupCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override // app.coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupCoroutine(continuation);
    }

    @Override // app.func.Function2
    public final Object invoke(Object obj, Object completion) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) completion;
        // Builds the instance directly rather than through create, which gives the same result
        // because no state is captured.
        return new StartupCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            PreferenceStore prefsStore = PreferenceStore.instance;
            Boolean bool = Boolean.TRUE;
            // Set before the write so a resume skips straight to completion instead of writing
            // again.
            this.label = 1;
            if (prefsStore.putFlag(StringDecoder.decode(""), true, bool, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
