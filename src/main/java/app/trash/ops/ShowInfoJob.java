/*
 * Coroutine body that opens another screen from the trash bin through ScreenRouter. It uses the
 * binding's container layout as the host view, an EmptyCallback, and a one-entry map whose value
 * is the view model's extraValue string. It never suspends: invoke runs it at once and returns
 * Unit, and it keeps no label.
 */
package app.trash.ops;

import android.widget.LinearLayout;

import com.rennelio.all.ui.func.recycle.TrashBinAct;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import app.util.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dialog.EmptyCallback;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.router.ScreenRouter;
import kotlinx.coroutines.CoroutineScope;
import app.strings.StringDecoder;

public final class ShowInfoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrashBinAct activity;

    public ShowInfoJob(TrashBinAct trashBinAct, Continuation continuation) {
        super(2, continuation);
        this.activity = trashBinAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowInfoJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ShowInfoJob job = (ShowInfoJob) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ScreenRouter router = ScreenRouter.INSTANCE;
        TrashBinAct activity = this.activity;
        LinearLayout container = TrashBinAct.bindingOf(activity).container;
        // The map's key is a decoded constant and its value comes from the view model, so the
        // opened screen receives the same string that TrashBinViewModel holds in extraValue.
        ScreenRouter.launch(router, container, StringDecoder.decode("w7PSx8W3zrDUy8XUmsU="), new EmptyCallback(), 0, null, MapsKt.mapOf(new Pair[]{new Pair(StringDecoder.decode("t8Deuw=="), activity.getViewModel().extraValue)}), 24);
        return Unit.INSTANCE;
    }
}
