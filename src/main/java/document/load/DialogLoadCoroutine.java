/*
 * A two-argument suspend lambda, run in a coroutine scope, that sets the host's UI state to
 * STATE_DONE and then emits one Unit on the host's events. If that emit has to wait, the lambda
 * suspends there. create copies the captured host for a new continuation, and invoke builds that
 * copy and runs it from the start.
 */
package document.load;

import app.util.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The load screen's progress ran out: marks the load done and tells who waits for it. */
public final class DialogLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DialogProgressHost host;
    /**
     * The point to resume from: 0 before the emit, 1 after a suspended emit; any other value
     * throws.
     */
    public int label;

    public DialogLoadCoroutine(DialogProgressHost host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DialogLoadCoroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DialogLoadCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                // The state is set before the emit, so a collector woken by the event already
                // reads done.
                this.host.getUiState().setValue(DialogProgressHost.STATE_DONE);
                // Set before the call so that, if emit suspends, the resume goes to case 1 instead
                // of running the state change again.
                this.label = 1;
                if (this.host.getEvents().emit(Unit.INSTANCE, this) == suspended) {
                    return suspended;
                }
                break;
            // This is the resume after a suspended emit; a failed emit is rethrown here.
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
