/*
 * A coroutine body in two steps: it waits for the shared flow's readyWaitTime, then dismisses the
 * activity's pending dialog if there is one. label records which step the body is in, so the same
 * invokeSuspend call handles both the first entry and the resume after the delay.
 */
package viewer;

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

import app.config.SharedHolder;
import dialog.WaitingDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/** Ends the viewer's wait for the exit ad after the wait time: the waiting dialog closes and the exit goes on. */
public final class WaitTimeoutTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the delay has started. After that it is 1, and any nonzero value resumes past the
     * delay.
     */
    public int label;
    public final PDFViewerAct activity;

    public WaitTimeoutTask(PDFViewerAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WaitTimeoutTask(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WaitTimeoutTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // label is set before calling delay, so that when delay suspends and later resumes
            // this body, it takes the else branch and does not wait a second time.
            this.label = 1;
            // delay takes milliseconds. If it suspends, the marker is returned here and the body
            // is entered again once the time is up.
            if (DelayKt.delay(SharedHolder.instance.flow.readyWaitTime, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        // When getPendingDialog returns null, the task ends without dismissing anything.
        WaitingDialog dialog = this.activity.getPendingDialog();
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
