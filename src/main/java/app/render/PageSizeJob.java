/*
 * Background step that loads one page of the adapter's document and returns its width and height
 * as a PointF, or null when loading throws an Exception. It never suspends.
 */
package app.render;

import android.graphics.PointF;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import app.pdf.PdfDocumentView;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.CoroutineUtils;

public final class PageSizeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageAdapter adapter;
    public final int pageIndex;

    public PageSizeJob(PageAdapter adapter, int pageIndex, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PageSizeJob(this.adapter, this.pageIndex, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PageSizeJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PointF pointF;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        try {
            PdfDocumentView pdfDocumentView = this.adapter.document;
            int i = this.pageIndex;
            // Locking the document keeps loadPage and the reads of pageWidth and pageHeight
            // together, so another thread that holds the same lock cannot load a different page
            // between them.
            synchronized (pdfDocumentView) {
                pdfDocumentView.loadPage(i);
                pointF = new PointF(pdfDocumentView.pageWidth, pdfDocumentView.pageHeight);
            }
            return pointF;
        } catch (Exception e) {
            return null;
        }
    }
}
