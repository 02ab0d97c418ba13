package app.browse;

import android.widget.LinearLayout;

import app.util.CoroutineUtils;
import app.dialog.EmptyCallback;
import app.router.ScreenRouter;
import app.strings.StringDecoder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowLayoutDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentFragment owner;

    public ShowLayoutDialogJob(DocumentFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowLayoutDialogJob(owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ShowLayoutDialogJob job = (ShowLayoutDialogJob) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        ScreenRouter router = ScreenRouter.instance;
        LinearLayout root = DocumentFragment.binding(owner).root;
        Pair[] pairs = new Pair[1];
        String key = StringDecoder.decode("");
        String value = StringDecoder.decode("");
        pairs[0] = new Pair(key, value);
        ScreenRouter.launch(
                router,
                root,
                StringDecoder.decode(""),
                new EmptyCallback(),
                0,
                null,
                kotlin.collections.MapsKt.mapOf(pairs),
                24);
        return Unit.INSTANCE;
    }
}
