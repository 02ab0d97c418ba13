/*
 * Collects the view model's permission-state flow for as long as the coroutine lives. Each emitted
 * value goes to a ProgressFlowCollector in mode 3, which shows a LoadingDialog and launches a
 * DialogTaskCoroutine in the view model scope. State 0 starts the collection and stores 1, so a
 * resumed call goes to case 1. Any other state throws IllegalStateException.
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

public final class FourthSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppMasterAct activity;
    /**
     * 0 before collection starts, 1 once collect has been called; any other value is rejected by
     * the default branch.
     */
    public int state;

    public FourthSyncCoroutine(AppMasterAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FourthSyncCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((FourthSyncCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        // COROUTINE_SUSPENDED is returned regardless of what invokeSuspend produced.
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
                // Mode 3 selects the collector's default branch, which treats each value as a
                // PermissionState.
                ProgressFlowCollector collector = new ProgressFlowCollector(activity, 3);
                state = 1;

                // Stored before collect so that the continuation passed as this resumes into case
                // 1.
                if (viewModel.getPermissionState().collect(collector, this) == suspended) {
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

        // Reached only if collection returns without suspending or resumes. The collection is
        // meant never to finish normally, so reaching this point throws
        // KotlinNothingValueException.
        throw new KotlinNothingValueException();
    }

}
