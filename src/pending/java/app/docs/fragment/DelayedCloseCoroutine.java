/*
 * Waits for readyWaitTime from RemoteSettings, then calls showOnce on the BaseSelectFragment's
 * progress dialog if it has one. index drives the steps. 0 reads the delay and suspends. 1 resumes
 * after the delay. Any other value throws IllegalStateException.
 */
package app.docs.fragment;

import app.dialog.LottieSplashFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.strings.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import settings.model.RemoteSettings;
import app.util.CoroutineUtils;

/** Waits the configured delay, then calls showOnce on the progress dialog if there is one. */
public final class DelayedCloseCoroutine extends SuspendLambda implements Function2 {
    public int index;
    public final BaseSelectFragment owner;

    public DelayedCloseCoroutine(BaseSelectFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new DelayedCloseCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedCloseCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.index;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            // Read once, when the lambda starts, so a later change to the setting does not affect
            // a delay already under way.
            long totalReadyToWaitTime = RemoteSettings.INSTANCE.settings.flow.readyWaitTime;
            this.index = 1;
            // If the delay suspends, COROUTINE_SUSPENDED is returned. The lambda resumes in state
            // 1, which falls through to the dialog step.
            if (CoroutineUtils.delay(totalReadyToWaitTime, this) == coroutineSingletons) return coroutineSingletons;
        } else if (i == 1) {
            CoroutineUtils.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // The dialog is read after the wait rather than before, so the dialog present when the
        // delay ends is the one used.
        LottieSplashFragment lottieSplashFragment = this.owner.progressDialog;
        if (lottieSplashFragment != null) lottieSplashFragment.showOnce();
        return Unit.INSTANCE;
    }
}
