/*
 * Background step that draws the current page into highlightBitmap at displaySize, then rebuilds
 * highlightMask from that bitmap and draws the page overlay onto it. It returns Boolean true if
 * either step threw and false only when both finished. The second step runs even when the first
 * one fails.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Point;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class RenderBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfPageView pageView;

    public RenderBitmapJob(PdfPageView pageView, Continuation continuation) {
        super(2, continuation);
        this.pageView = pageView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RenderBitmapJob(this.pageView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RenderBitmapJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean drawFailed;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        PdfPageView pageView = this.pageView;
        Bitmap bitmap = pageView.highlightBitmap;
        Point point = pageView.displaySize;
        int width = point.x;
        int height = point.y;
        // Starts as true so that it stays true when the overlay step throws; it becomes false only
        // after drawOverlay returns.
        boolean overlayFailed = true;
        try {
            pageView.renderer.drawPage(bitmap, pageView.currentPage, width, height, 0, 0);
            drawFailed = false;
        } catch (Throwable e) {
            drawFailed = true;
        }
        // displaySize is read again before the overlay step.
        Point point2 = pageView.displaySize;
        int width2 = point2.x;
        int height2 = point2.y;
        try {
            pageView.highlightMask = Bitmap.createBitmap(pageView.highlightBitmap);
            pageView.renderer.drawOverlay(pageView.highlightMask, pageView.currentPage, width2, height2, 0, 0);
            overlayFailed = false;
        } catch (Throwable e) {
        }
        // For example, if drawPage succeeds and drawOverlay throws, the expression is false |
        // true, so true is returned.
        return Boolean.valueOf(drawFailed | overlayFailed);
    }
}
