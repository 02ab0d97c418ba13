package app.dashboard;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.util.CoroutineUtils;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.main.actions.MainViewModel;
import kotlin.reflect.KProperty;
import app.strings.StringDecoder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class CollectLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment fragment;
    public int step;

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.step) {
            case 0:
                CoroutineUtils.throwOnFailure(result);
                KProperty[] propertyArr = DashboardFragment.properties;
                MainViewModel viewModel = fragment.getSharedViewModel();
                StateCollector destination = new StateCollector(fragment, 2);
                this.step = 1;
                StateFlow refreshSignal = viewModel.refreshSignal;
                if (refreshSignal.collect(destination, this) == coroutine_suspended) {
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

    public CollectLoadingCoroutine(DashboardFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CollectLoadingCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((CollectLoadingCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
