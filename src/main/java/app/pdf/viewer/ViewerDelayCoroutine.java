package app.pdf.viewer;

import kotlin.ResultKt;

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

import app.dispatch.DispatchLambda;

import app.strings.StringDecoder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ViewerDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PDFViewerAct activity;
    public final kotlin.jvm.functions.Function0 callback;

    public ViewerDelayCoroutine(PDFViewerAct act, kotlin.jvm.functions.Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.activity = act;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewerDelayCoroutine(this.activity, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewerDelayCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            if (kotlinx.coroutines.DelayKt.delay(100L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        DispatchLambda dispatchLambda = new DispatchLambda(this.callback, 11);
        int i2 = PDFViewerAct.viewerState;
        this.activity.runWithLifecycle(dispatchLambda);
        return Unit.INSTANCE;
    }
}
