/*
 * Stores Boolean.TRUE in PreferenceStore under a decoded key, as a two-step SuspendLambda. State 0
 * starts the write and may suspend. State 1 resumes after the write. Any other state is rejected
 * with IllegalStateException.
 */
package app.docs.fragment;

import app.storage.PreferenceStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.strings.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.CoroutineUtils;

/** Stores a true flag in the preference store. */
public final class BooleanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the write and 1 after it. It is set before suspending so that a later
     * resume skips the write.
     */
    public int state;

    public BooleanCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new BooleanCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new BooleanCoroutine((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            PreferenceStore helper = PreferenceStore.INSTANCE;
            String key = StringDecoder.decode("");
            Boolean value = Boolean.TRUE;
            this.state = 1;
            // If put suspends, COROUTINE_SUSPENDED is returned. The framework then calls
            // invokeSuspend again with the result, which lands in state 1 and only checks for
            // failure.
            if (helper.put(key, true, value, this) == coroutineSingletons) return coroutineSingletons;
        } else if (i == 1) {
            CoroutineUtils.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
