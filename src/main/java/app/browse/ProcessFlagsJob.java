package app.browse;

import app.util.CoroutineUtils;
import app.files.util.AppHelpers;
import app.mime.DocumentItem;
import app.strings.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProcessFlagsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final DocumentItem target;
    public final boolean force;
    public final boolean notify;

    public ProcessFlagsJob(DocumentItem target, boolean force, boolean notify, Continuation completion) {
        super(2, completion);
        this.target = target;
        this.force = force;
        this.notify = notify;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        boolean force = this.force;
        boolean notify = this.notify;
        return new ProcessFlagsJob(target, force, notify, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ProcessFlagsJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state == 0) {
            CoroutineUtils.throwOnFailure(result);
            this.state = 1;
            boolean force = this.force;
            boolean notify = this.notify;
            if (AppHelpers.updateFileRecord(target, force, notify, this) == suspended) {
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
