package app.launch;

import kotlin.ResultKt;

import app.storage.PreferenceStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ReportEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int reportCode;
    public int state;

    public ReportEventCoroutine(int reportCode, Continuation completion) {
        super(2, completion);
        this.reportCode = reportCode;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ReportEventCoroutine(reportCode, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ReportEventCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int defaultValue = this.state;

        switch (defaultValue) {
            case 0:
                ResultKt.throwOnFailure(result);
                PreferenceStore store = PreferenceStore.instance;
                String key = StringDecoder.decode("");
                Integer flag = this.reportCode;
                this.state = 1;
                if (store.putFlag(key, true, flag, this) == suspended)
                    return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }

}
