/*
 * Coroutine body that asks the shared ScreenRouter to show an ad over the document viewer, using
 * the viewer's ad options and a kind-0 AdCallbackListener that runs the given action once the ad
 * closes or fails to show. It finishes in one step without suspending, so the coroutine completes
 * as soon as the request is handed off.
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
import app.router.ScreenRouter;

import com.rennelio.all.ui.func.office.DocumentViewerAct;

public final class AdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentViewerAct viewer;
    public final Function0 action;

    public AdLoadCoroutine(DocumentViewerAct viewer, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.viewer = viewer;
        this.action = action;
    }

    @Override // app.coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured viewer and action into a new instance, so each start gets its own
        // continuation.
        return new AdLoadCoroutine(this.viewer, this.action, continuation);
    }

    @Override // app.func.Function2
    public final Object invoke(Object obj, Object completion) {
        // Builds a fresh instance and runs its body at once; Unit is returned whatever the body
        // yields, since the body never suspends.
        AdLoadCoroutine coroutine = (AdLoadCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ScreenRouter shared = ScreenRouter.instance;
        DocumentViewerAct viewer = this.viewer;
        String key = StringDecoder.decode("");
        // Kind 0 also makes the viewer record that an ad result arrived when one does.
        AdCallbackListener listener = new AdCallbackListener(this.action, this.viewer, 0);
        int none = DocumentViewerAct.NONE;
        ScreenRouter.showWithDefaults(shared, viewer, key, listener, 0, null, this.viewer.getViewModel().getAdOptions(), 24);
        return Unit.INSTANCE;
    }
}
