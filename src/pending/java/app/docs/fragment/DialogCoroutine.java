/*
 * Asks ScreenRouter to launch a screen from the fragment's activity. It passes an AdCallback of
 * kind 0, which calls BaseSelectFragment.onAdFinished with the stored flag once the ad closes or
 * fails to show. The lambda runs straight through with no suspension point.
 */
package app.docs.fragment;

import app.router.ScreenRouter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.strings.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util.CoroutineUtils;

/** Starts the router flow for the fragment, resuming through an AdCallback of kind 0. */
public final class DialogCoroutine extends SuspendLambda implements Function2 {
    public final BaseSelectFragment owner;
    /**
     * Passed to AdCallback as its value, and from there to onAdFinished.
     */
    public final boolean flag;

    public DialogCoroutine(BaseSelectFragment owner, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new DialogCoroutine(this.owner, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DialogCoroutine dialogCoroutine = (DialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ScreenRouter router = ScreenRouter.instance;
        BaseSelectFragment owner = this.owner;
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so this must run while it is attached.
        ScreenRouter.launch(router, owner.requireActivity(), StringDecoder.decode(""), new AdCallback(owner, this.flag, 0), 0, null, null, 56);
        return Unit.INSTANCE;
    }
}
