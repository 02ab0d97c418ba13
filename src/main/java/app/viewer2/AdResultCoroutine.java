/*
 * A coroutine body that marks the given document viewer as having received its ad result. A
 * launcher calls invoke with a scope and a completion. invoke builds a fresh instance through
 * create, bound to the same viewer, and runs invokeSuspend once. That step sets the viewer's flag
 * and finishes without ever suspending.
 */
package app.viewer2;

import com.rennelio.all.ui.func.office.DocumentViewerAct;

import app.util.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentViewerAct viewer;

    public AdResultCoroutine(DocumentViewerAct viewer, Continuation continuation) {
        // Arity 2 matches the scope and completion that invoke receives.
        super(2, continuation);
        this.viewer = viewer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdResultCoroutine(this.viewer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((AdResultCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        this.viewer.adResultReceived = true;
        return Unit.INSTANCE;
    }
}
