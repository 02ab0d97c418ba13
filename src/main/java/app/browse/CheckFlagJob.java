package app.browse;

import app.util.CoroutineUtils;
import app.storage.PreferenceStore;
import app.strings.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CheckFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;

    public CheckFlagJob(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CheckFlagJob(completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        return new CheckFlagJob(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state == 0) {
            CoroutineUtils.throwOnFailure(result);
            PreferenceStore store = PreferenceStore.instance;
            String flagKey = StringDecoder.decode("");
            Boolean trueValue = Boolean.TRUE;
            this.state = 1;
            if (store.putFlag(flagKey, true, trueValue, this) == suspended) {
                return suspended;
            }
        } else if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
