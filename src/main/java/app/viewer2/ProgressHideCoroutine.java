/*
 * Coroutine that waits for the delay set in the app configuration and then calls showOnce on the
 * viewer's current loading dialog, if it still has one. RedactBarToggle launches it in the
 * viewer's lifecycle scope and stores the job as the viewer's hideJob, cancelling any earlier one
 * first, so only the latest opened document's timer runs. A cancel during the delay means showOnce
 * is never reached.
 */
package app.viewer2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.strings.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.config.AppConfig;

import com.rennelio.all.ui.func.office.DocumentViewerAct;

import app.dialog.LottieSplashFragment;

public final class ProgressHideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DocumentViewerAct viewer;

    public ProgressHideCoroutine(DocumentViewerAct viewer, Continuation continuation) {
        super(2, continuation);
        this.viewer = viewer;
    }

    @Override // app.coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressHideCoroutine(this.viewer, continuation);
    }

    @Override // app.func.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((ProgressHideCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
            // Read on the first step rather than at creation, so a changed setting applies to each
            // new launch.
            long delayMs = AppConfig.INSTANCE.settings.flow.delayMs;
            this.label = 1;
            if (CoroutineUtils.delay(delayMs, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Read after the delay, so this is whichever dialog the viewer holds at that moment,
        // possibly a newer one, or null.
        LottieSplashFragment dialog = this.viewer.loadingDialog;
        if (dialog != null) {
            dialog.showOnce();
        }
        return Unit.INSTANCE;
    }
}
