/*
 * Background step that rebuilds highlightMask from highlightBitmap and draws the current page's
 * overlay onto it at displaySize. It returns Boolean true when either step threw and false when
 * both finished, and it never suspends.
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

public final class CopyBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfPageView pageView;

    public CopyBitmapJob(PdfPageView pageView, Continuation continuation) {
        super(2, continuation);
        this.pageView = pageView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CopyBitmapJob(this.pageView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CopyBitmapJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean failed;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        PdfPageView pageView = this.pageView;
        // Width and height are read once from displaySize, before the bitmap work starts.
        Point point = pageView.displaySize;
        int width = point.x;
        int height = point.y;
        try {
            pageView.highlightMask = Bitmap.createBitmap(pageView.highlightBitmap);
            pageView.renderer.drawOverlay(pageView.highlightMask, pageView.currentPage, width, height, 0, 0);
            failed = false;
        } catch (Throwable e) {
            failed = true;
        }
        return Boolean.valueOf(failed);
    }
}
