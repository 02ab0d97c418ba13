package app.pdf.viewer;

import kotlin.ResultKt;

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

import app.dialog.LoadingDialog;

import app.config.SharedHolder;

import app.strings.StringDecoder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ViewerTimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PDFViewerAct activity;

    public ViewerTimerCoroutine(PDFViewerAct pDFViewerAct, Continuation continuation) {
        super(2, continuation);
        this.activity = pDFViewerAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewerTimerCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewerTimerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            long delayMillis = SharedHolder.instance.timing.dialogDelay;
            this.label = 1;
            if (kotlinx.coroutines.DelayKt.delay(delayMillis, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        LoadingDialog loadingDialog = this.activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
