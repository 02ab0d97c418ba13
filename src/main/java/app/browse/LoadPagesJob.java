package app.browse;

import kotlin.KotlinNothingValueException;

import app.util.CoroutineUtils;
import app.strings.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadPagesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final DocumentFragment owner;

    public LoadPagesJob(DocumentFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadPagesJob(owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((LoadPagesJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state == 0) {
            CoroutineUtils.throwOnFailure(result);
            int id = DocumentFragment.ID;
            DocumentFragment owner = this.owner;
            DocumentViewModel viewModel = owner.viewModel();
            ListCollector collector = new ListCollector(owner, 1);
            this.state = 1;
            if (viewModel.loadingState.collect(collector, this) == suspended) {
                return suspended;
            }
        } else if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        // Collecting never completes normally.
        throw new KotlinNothingValueException();
    }
}
