package app.docs.fragment;

import kotlin.KotlinNothingValueException;

import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.main.actions.MainViewModel;

public final class FileTypeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BaseSelectFragment this$0;

    public FileTypeLambda(BaseSelectFragment baseSelectFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = baseSelectFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileTypeLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((FileTypeLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
        BaseSelectFragment baseSelectFragment = this.this$0;
        baseSelectFragment.getViewModel();
        StateFlow flow = MainViewModel.getStore().observeFiles(baseSelectFragment.getFilterOptions().fileType);
        ListCollector listCollector = new ListCollector(baseSelectFragment, 0);
        this.label = 1;
        if (flow.collect(listCollector, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        throw new KotlinNothingValueException();
    }
}
