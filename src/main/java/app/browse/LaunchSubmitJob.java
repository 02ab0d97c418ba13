package app.browse;

import app.util.CoroutineUtils;
import app.strings.StringDecoder;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

public final class LaunchSubmitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final List items;
    public final DocumentFragment owner;

    public LaunchSubmitJob(List items, DocumentFragment owner, Continuation completion) {
        super(2, completion);
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchSubmitJob(items, owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LaunchSubmitJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state == 0) {
            CoroutineUtils.throwOnFailure(result);
            kotlin.coroutines.CoroutineContext context = Dispatchers.getIO();
            SubmitListJob job = new SubmitListJob(items, owner, null);
            this.state = 1;
            if (CoroutineUtils.withContext(this, context, job) == suspended) {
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
