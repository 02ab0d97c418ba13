package app.dashboard;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.util.CoroutineUtils;
import app.documents.AppComponent;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.strings.StringDecoder;
import app.support.Analytics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class CollectStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int step;

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.step) {
            case 0:
                CoroutineUtils.throwOnFailure(result);
                AppComponent repository = Analytics.getDocumentRepository();
                StateCollector destination = new StateCollector(fragment, 0);
                this.step = 1;
                StateFlow counts = repository.getCounts();
                if (counts.collect(destination, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        // collecting the state never completes normally
        throw new KotlinNothingValueException();
    }

    public CollectStateCoroutine(DashboardFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CollectStateCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((CollectStateCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public final DashboardFragment fragment;
}
