/*
 * Collects the view model's dialogShown flow and, for each Boolean, toggles the bottom navigation
 * through a ProgressFlowCollector in mode 2. True removes the navigation bar from the layout
 * (GONE), and false shows it again. Collection starts in state 0 and resumes in state 1. Ending
 * the collection normally counts as an error.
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

public final class ThirdSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppMasterAct activity;
    /**
     * 0 before collect, 1 afterwards; any other value throws IllegalStateException.
     */
    public int state;

    public ThirdSyncCoroutine(AppMasterAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ThirdSyncCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((ThirdSyncCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        // The caller always gets COROUTINE_SUSPENDED, whatever invokeSuspend returned.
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
                // Mode 2 sends each value through updateLoading's default branch, which changes
                // only bottomNav.
                ProgressFlowCollector collector = new ProgressFlowCollector(activity, 2);
                // Set before collect so this continuation resumes into case 1.
                state = 1;
                if (viewModel.dialogShown.collect(collector, this) == suspended) {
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

        // The collection is treated as endless, so reaching this point throws
        // KotlinNothingValueException.
        throw new KotlinNothingValueException();
    }

}
