/*
 * Collects the view model's page-count flow and moves the activity's pager to each emitted index.
 * A ProgressFlowCollector in mode 0 sets the pager's current item without smooth scrolling. State
 * 0 starts the collection and records 1 as the resume point. A resumed call goes through case 1.
 * The flow is expected never to complete, so falling out of the switch throws.
 */
package app.main.actions;

import kotlin.KotlinNothingValueException;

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

public final class InitialSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppMasterAct activity;
    /**
     * 0 before collect is called, 1 afterwards; any other value makes invokeSuspend throw
     * IllegalStateException.
     */
    public int state;

    public InitialSyncCoroutine(AppMasterAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InitialSyncCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((InitialSyncCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        // Always reports COROUTINE_SUSPENDED, whether or not invokeSuspend actually suspended.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (state) {
            case 0: {
                CoroutineUtils.throwOnFailure(result);
                KProperty[] properties = AppMasterAct.properties;
                MainViewModel viewModel = activity.getViewModel();
                // Mode 0 reads each emitted value as a Number, so an emission of 2 calls
                // setCurrentItem(2, false).
                ProgressFlowCollector collector = new ProgressFlowCollector(activity, 0);
                // Set before collect so the continuation resumes in case 1.
                state = 1;
                if (viewModel.pageCountState.collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            }

            case 1: {
                CoroutineUtils.throwOnFailure(result);
                break;
            }

            default: {
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
            }
        }

        // A normal return from collect is treated as impossible, so this throws
        // KotlinNothingValueException instead of returning.
        throw new KotlinNothingValueException();
    }

}
