/*
 * Wraps a viewer activity and a one-argument action in a coroutine body that calls the action with
 * that activity. create copies both fields into a new instance, so every launch made from it runs
 * the same action on the same activity. invoke builds that instance and runs invokeSuspend with
 * Unit. The body never suspends, and it rethrows a failed incoming result before the action, which
 * then does not run.
 */
package viewer;

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Runs the viewer's leave action once the screen is resumed. */
public final class CloseViewerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFViewerAct activity;
    public final Function1 action;

    public CloseViewerTask(PDFViewerAct activity, Function1 action, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Both captured fields carry over, so the new instance behaves exactly like this one.
        return new CloseViewerTask(this.activity, this.action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseViewerTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.action.invoke(this.activity);
        return Unit.INSTANCE;
    }
}
