/*
 * Registers an AppStartHandler in mode 0 as the observer of a PreferenceStore key. It uses the
 * same flow as ShowFeedbackCoroutine with a different key and handler mode. State 0 stores 1,
 * passes this coroutine to observe and returns COROUTINE_SUSPENDED unconditionally. Completion
 * with Unit happens only when the continuation is resumed into case 1, and other states throw.
 */
package app.main.actions;

import app.storage.PreferenceStore;

import kotlinx.coroutines.CoroutineScope;

import com.rennelio.all.ui.main.AppMasterAct;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.CoroutineUtils;

import app.strings.StringDecoder;

public final class ShowPrefsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppMasterAct activity;
    /**
     * 0 before observing, 1 after the continuation is resumed; other values are rejected.
     */
    public int state;

    public ShowPrefsCoroutine(AppMasterAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowPrefsCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // invokeSuspend's value is passed through, so the first call returns COROUTINE_SUSPENDED.
        return ((ShowPrefsCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (state) {
            case 0: {
                CoroutineUtils.throwOnFailure(result);
                PreferenceStore storage = PreferenceStore.instance;
                String key = StringDecoder.decode("tLbUsc2q27bm38nUlLfcus/c0Q==");
                AppStartHandler handler = new AppStartHandler(activity, 0);
                // Recorded before observe so the resumed call takes case 1.
                state = 1;
                storage.observe(key, handler, this);

                // Whatever observe returns is discarded; this coroutine only finishes when
                // something resumes it.
                return suspended;
            }

            case 1: {
                CoroutineUtils.throwOnFailure(result);
                break;
            }

            default: {
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
            }
        }

        return Unit.INSTANCE;
    }

}
