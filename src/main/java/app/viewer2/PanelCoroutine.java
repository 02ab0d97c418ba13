/*
 * Coroutine that follows the viewer model's document state for as long as its scope lives, passing
 * each emitted document to a kind-0 RedactBarToggle, which starts opening any document with a
 * non-empty path. It is a state machine on label: the first call starts the collection and
 * suspends, and resuming in state 1 only rethrows a failure.
 */
package app.viewer2;

import kotlin.KotlinNothingValueException;

import com.rennelio.all.ui.func.office.DocumentViewerAct;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.strings.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PanelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DocumentViewerAct viewer;

    public PanelCoroutine(DocumentViewerAct documentViewerAct, Continuation continuation) {
        super(2, continuation);
        this.viewer = documentViewerAct;
    }

    @Override // app.coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new PanelCoroutine(this.viewer, continuation);
    }

    @Override // app.func.Function2
    public final Object invoke(Object obj, Object completion) {
        ((PanelCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        // The body's own result is dropped, and the call always reports suspension.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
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
            int none = DocumentViewerAct.NONE;
            DocumentViewerAct viewer = this.viewer;
            DocumentViewModel viewModel = viewer.getViewModel();
            RedactBarToggle collector = new RedactBarToggle(viewer, 0);
            // Set before collect so a resume goes to the state-1 branch rather than collecting
            // again.
            this.label = 1;
            if (viewModel.documentState.collect(collector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Reached only if collection returns, which its Nothing return type rules out.
        throw new KotlinNothingValueException();
    }
}
