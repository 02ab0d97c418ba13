/*
 * Registers an AppStartHandler in mode 1 as the observer of a PreferenceStore key. State 0 records
 * 1 and hands over this coroutine as the continuation. It then returns COROUTINE_SUSPENDED
 * whatever observe returned. The coroutine finishes with Unit only when that continuation is
 * resumed into case 1. Any other state throws.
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

public final class ShowFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppMasterAct activity;
    /**
     * 0 before observation starts, 1 once the continuation is resumed.
     */
    public int state;

    public ShowFeedbackCoroutine(AppMasterAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowFeedbackCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Passes invokeSuspend's value through, so after the first run the caller sees
        // COROUTINE_SUSPENDED.
        return ((ShowFeedbackCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (state) {
            case 0: {
                CoroutineUtils.throwOnFailure(result);
                PreferenceStore storage = PreferenceStore.instance;
                String key = StringDecoder.decode("w7PiwsO93bDTzcvPq7zn0g==");
                AppStartHandler handler = new AppStartHandler(activity, 1);
                // Set before observe so a resumption through this continuation lands in case 1.
                state = 1;
                storage.observe(key, handler, this);

                // The return value of observe is ignored; completion depends on the continuation
                // being resumed later.
                return suspended;
            }

            case 1: {
                // Rethrows a failure delivered on resume; otherwise the coroutine ends with Unit.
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
