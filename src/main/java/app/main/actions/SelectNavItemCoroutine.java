/*
 * Reads a stored integer from PreferenceStore under a decoded key and selects the matching bottom
 * navigation tab. The read may suspend, so state 0 records 1 and returns COROUTINE_SUSPENDED. The
 * resumed call then gets the value through case 1. Both paths reach the same selection switch.
 */
package app.main.actions;

import app.storage.PreferenceStore;

import kotlinx.coroutines.CoroutineScope;

import com.rennelio.all.R;
import com.rennelio.all.ui.main.AppMasterAct;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.CoroutineUtils;

import app.strings.StringDecoder;

public final class SelectNavItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppMasterAct activity;
    /**
     * 0 before the preference read, 1 after it; any other value throws IllegalStateException.
     */
    public int state;

    public SelectNavItemCoroutine(AppMasterAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SelectNavItemCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((SelectNavItemCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (state) {
            case 0: {
                CoroutineUtils.throwOnFailure(result);
                PreferenceStore storage = PreferenceStore.instance;
                String key = StringDecoder.decode("yLfTtce/yLrW");
                state = 1;
                // result is reused to hold the read value, so the code after the switch works the
                // same on both the immediate path and the resumed path.
                result = storage.readInt(key, this);

                if (result == suspended) {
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

        // The cast expects an Integer or null; another type throws ClassCastException.
        Integer mode = (Integer) result;

        // A missing value is treated as 0, which falls to the default branch and leaves the
        // current tab selected.
        if (mode == null) {
            mode = 0;
        }

        // Only 1 and 3 change the tab: a stored 3 selects nav_recent, while 2 or 5 leave the
        // selection unchanged, as 0 does.
        switch (mode) {
            case 1: {
                AppMasterAct.binding(activity).bottomNav.setSelectedItemId(R.id.nav_library);
                break;
            }

            case 3: {
                AppMasterAct.binding(activity).bottomNav.setSelectedItemId(R.id.nav_recent);
                break;
            }

            default:
                break;
        }

        return Unit.INSTANCE;
    }

}
