package app.pdf.viewer;

import kotlin.ResultKt;

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

import app.pdf.thumbnail.PdfThumbnailAdapter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PageUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFViewerAct activity;
    public final int page;
    public final int total;

    public PageUpdateCoroutine(PDFViewerAct act, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.activity = act;
        this.page = i;
        this.total = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.page;
        int i2 = this.total;
        return new PageUpdateCoroutine(this.activity, i, i2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PageUpdateCoroutine coroutine = (PageUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PDFViewerAct pDFViewerAct = this.activity;
        PdfThumbnailAdapter pdfThumbnailAdapter = pDFViewerAct.thumbnailAdapter;
        int i = this.page;
        if (pdfThumbnailAdapter != null) {
            pdfThumbnailAdapter.selectPosition(i, PDFViewerAct.bindingOf(pDFViewerAct).thumbnailList);
        }
        int i2 = this.total;
        PDFViewerAct.updatePageIndicator(pDFViewerAct, i + 1, i2);
        return Unit.INSTANCE;
    }
}
