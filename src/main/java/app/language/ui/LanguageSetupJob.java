package app.language.ui;

import kotlin.KotlinNothingValueException;

import com.rennelio.all.ui.app.language.AppLanguageAct;

import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.dispatch.FlowCollectorAdapter;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LanguageSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AppLanguageAct activity;

    public LanguageSetupJob(AppLanguageAct appLanguageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = appLanguageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageSetupJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LanguageSetupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                CoroutineUtils.throwOnFailure(obj);
                throw new KotlinNothingValueException();
            }
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        CoroutineUtils.throwOnFailure(obj);
        SelectionViewModel viewModel = this.activity.getViewModel();
        FlowCollectorAdapter stateCollector = new FlowCollectorAdapter(this.activity, 2);
        this.label = 1;
        MutableSharedFlow events = viewModel.events;
        if (events.collect(stateCollector, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        throw new KotlinNothingValueException();
    }
}
