package app.docs.fragment;

import kotlin.KotlinNothingValueException;

import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ContentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BaseSelectFragment this$0;

    public ContentLambda(BaseSelectFragment baseSelectFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = baseSelectFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContentLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ContentLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
        MutableStateFlow contentFlow = this.this$0.getViewModel().getSelectionMode();
        ListCollector listCollector = new ListCollector(this.this$0, 1);
        this.label = 1;
        if (contentFlow.collect(listCollector, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        throw new KotlinNothingValueException();
    }
}
