package app.pdf.viewer;

import kotlin.ResultKt;

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

import app.viewer2.AdCallbackListener;

import app.router.ScreenRouter;

import app.strings.StringDecoder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ViewerAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFViewerAct activity;
    public final Function1 listener;

    public ViewerAdCoroutine(PDFViewerAct act, Function1 listener, Continuation continuation) {
        super(2, continuation);
        this.activity = act;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewerAdCoroutine(this.activity, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewerAdCoroutine coroutine = (ViewerAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScreenRouter screenRouter = ScreenRouter.instance;
        PDFViewerAct pDFViewerAct = this.activity;
        String key = StringDecoder.decode("");
        int i = PDFViewerAct.viewerState;
        ScreenRouter.launch(screenRouter, pDFViewerAct, key, new AdCallbackListener(this.listener, this.activity, 1), 0, null, this.activity.getViewModel().detailParams(), 24);
        return Unit.INSTANCE;
    }
}
