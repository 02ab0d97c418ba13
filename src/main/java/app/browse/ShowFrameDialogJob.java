package app.browse;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.util.CoroutineUtils;
import app.dialog.EmptyCallback;
import app.router.ScreenRouter;
import app.strings.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowFrameDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentFragment owner;

    public ShowFrameDialogJob(DocumentFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowFrameDialogJob(owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ShowFrameDialogJob job = (ShowFrameDialogJob) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        ScreenRouter router = ScreenRouter.instance;
        DocumentFragment owner = this.owner;
        FrameLayout root = DocumentFragment.binding(owner).frame.root;
        FragmentActivity activity = owner.requireActivity();
        EmptyCallback callback = new EmptyCallback();
        ScreenRouter.launch(router, root, StringDecoder.decode(""), callback, 2131492905, activity, null, 32);
        return Unit.INSTANCE;
    }
}
