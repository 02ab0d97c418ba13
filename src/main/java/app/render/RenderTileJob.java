/*
 * Runs a zoomed page redraw as a coroutine body that never suspends: invokeSuspend does its work
 * in one call and returns a Boolean. It swaps the page view's bitmap for one made from it, then
 * asks the renderer to draw into that bitmap at the given page size and offset.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.CoroutineUtils;

/** Draws the visible part of a zoomed page into a fresh copy of the page's bitmap; true when drawing failed. */
public final class RenderTileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Point size;
    public final Rect bounds;
    public final PdfPageView pageView;
    public final boolean finalPass;

    public RenderTileJob(Point size, Rect bounds, PdfPageView pageView, Continuation continuation, boolean finalPass) {
        super(2, continuation);
        this.size = size;
        this.bounds = bounds;
        this.pageView = pageView;
        this.finalPass = finalPass;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RenderTileJob(this.size, this.bounds, this.pageView, continuation, this.finalPass);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RenderTileJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        PdfPageView pageView = this.pageView;
        try {
            // The page view's field is replaced before drawing, so it already holds the new bitmap
            // even when drawing then throws.
            Bitmap tile = Bitmap.createBitmap(pageView.currentBitmap);
            pageView.currentBitmap = tile;
            // finalPass picks renderPageRegion, otherwise drawPage; both get size as the whole
            // zoomed page and the top-left of bounds as the offset, for example a 2000 × 2600 page
            // viewed from (300, 500).
            if (this.finalPass) {
                pageView.renderer.renderPageRegion(tile, pageView.currentPage, this.size.x, this.size.y, this.bounds.left, this.bounds.top);
            } else {
                pageView.renderer.drawPage(tile, pageView.currentPage, this.size.x, this.size.y, this.bounds.left, this.bounds.top);
            }
            return Boolean.FALSE;
        } catch (Throwable e) {
            return Boolean.TRUE;
        }
    }
}
