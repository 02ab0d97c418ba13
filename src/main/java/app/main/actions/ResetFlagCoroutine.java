/*
 * Emits false into the view model's error channel once and then finishes with Unit. State 0 stores
 * 1 and calls emit with this coroutine as continuation. If emit suspends, the coroutine returns
 * COROUTINE_SUSPENDED and later resumes in case 1. ShowBannerCoroutine launches it after routing a
 * screen.
 */
package app.main.actions;

import kotlinx.coroutines.CoroutineScope;

import com.rennelio.all.ui.main.AppMasterAct;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.reflect.KProperty;

import app.util.CoroutineUtils;

import app.strings.StringDecoder;

public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppMasterAct activity;
    /**
     * 0 before the emit, 1 after it; other values throw IllegalStateException.
     */
    public int state;

    public ResetFlagCoroutine(AppMasterAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetFlagCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Unlike the collecting coroutines, this passes invokeSuspend's own result through, so a
        // suspended emit is reported as COROUTINE_SUSPENDED.
        return ((ResetFlagCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (state) {
            case 0: {
                CoroutineUtils.throwOnFailure(result);
                KProperty[] properties = AppMasterAct.properties;
                MainViewModel viewModel = activity.getViewModel();
                Boolean flag = false;
                // Set before emit so that a resumed call skips straight to case 1 and does not
                // emit a second time.
                state = 1;

                if (viewModel.errorChannel.emit(flag, this) == suspended) {
                    return suspended;
                }
                break;
            }

            case 1: {
                // Rethrows a failure delivered on resume; otherwise the emitted value is already
                // delivered and nothing more happens.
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
