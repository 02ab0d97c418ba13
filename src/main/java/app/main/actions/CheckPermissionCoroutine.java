/*
 * Checks a permission on the IO dispatcher and, if the answer is false, shows a notice dialog
 * whose skip action is an AppExitAction in mode 0. invokeSuspend is a two-state machine. State 0
 * clears the view model's consumed flag and starts PermissionCheckTask through withContext. If
 * that call suspends, the coroutine later resumes in state 1 with the task's result. Both paths
 * meet at the Boolean test. create binds the same activity to a fresh instance, and invoke runs
 * that instance from state 0.
 */
package app.main.actions;

import android.content.Context;

import app.support.Analytics;

import app.dialog.NoticeFragment;

import app.storage.PermissionCheckTask;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.rennelio.all.core.AllRenneLio;

import com.rennelio.all.ui.main.AppMasterAct;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.reflect.KProperty;

import app.util.CoroutineUtils;

import app.strings.StringDecoder;

public final class CheckPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppMasterAct activity;
    /**
     * Resume point for invokeSuspend: 0 before the IO check, 1 after it; any other value throws
     * IllegalStateException.
     */
    public int state;

    public CheckPermissionCoroutine(AppMasterAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CheckPermissionCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((CheckPermissionCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object granted;

        switch (state) {
            case 0: {
                CoroutineUtils.throwOnFailure(result);
                KProperty[] properties = AppMasterAct.properties;
                activity.getViewModel().consumed.set(false);
                activity.getViewModel();
                // Set before the call so that, if withContext suspends, the resumed invokeSuspend
                // enters case 1 and does not run the check a second time.
                state = 1;
                AllRenneLio.Companion.getClass();
                Context context = Analytics.getContext();
                granted = CoroutineUtils.withContext(this, Dispatchers.getIO(), new PermissionCheckTask(context, null));

                if (granted == suspended) {
                    return suspended;
                }
                break;
            }

            // Resumed after suspension: result carries the IO task's value, or a failure that
            // throwOnFailure rethrows before it is used.
            case 1: {
                CoroutineUtils.throwOnFailure(result);
                granted = result;
                break;
            }

            default: {
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
            }
        }

        // The result is unboxed as a Boolean, so a null or non-Boolean result throws; only false
        // leads to the dialog, and true returns Unit without showing anything.
        if (!(Boolean) granted) {
            NoticeFragment noticeDialog = new NoticeFragment();
            noticeDialog.onSkip = new AppExitAction(activity, 0);

            noticeDialog.show(activity.getSupportFragmentManager());
        }

        return Unit.INSTANCE;
    }

}
