/*
 * Coroutine that waits 100 milliseconds and then launches AdLoadCoroutine with the given action
 * wrapped in an ActionWrapper, in the viewer's lifecycle scope once it is at least started. It is
 * a two-step state machine held in label: the first call starts the delay, and the resume after
 * the delay does the launch. Tying the launch to the lifecycle scope cancels it with the screen.
 */
package app.viewer2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.strings.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.lambda.ActionWrapper;

import androidx.lifecycle.LifecycleOwnerKt;
import com.rennelio.all.ui.func.office.DocumentViewerAct;

public final class DelayedAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the delay, 1 after it; any other value means the machine was resumed out of order.
     */
    public int label;
    public final DocumentViewerAct viewer;
    public final Function0 action;

    public DelayedAdCoroutine(DocumentViewerAct viewer, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.viewer = viewer;
        this.action = action;
    }

    @Override // app.coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedAdCoroutine(this.viewer, this.action, continuation);
    }

    @Override // app.func.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((DelayedAdCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            // Set before the delay so a resume after suspension takes the state-1 branch instead
            // of delaying again.
            this.label = 1;
            // If the delay completes without suspending, control falls through and the launch
            // happens in this same call.
            if (CoroutineUtils.delay(100L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ActionWrapper wrapped = new ActionWrapper(this.action, 1);
        int none = DocumentViewerAct.NONE;
        DocumentViewerAct viewer = this.viewer;
        viewer.getClass();
        LifecycleOwnerKt.getLifecycleScope(viewer).launchWhenStarted(new AdLoadCoroutine(viewer, wrapped, null));
        return Unit.INSTANCE;
    }
}
