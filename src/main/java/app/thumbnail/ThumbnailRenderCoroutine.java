/*
 * Renders one page into a holder's preallocated bitmap and reports the outcome as a Boolean: false
 * when renderPageBasic returns normally, true when it throws. ThumbnailDisplayCoroutine starts it
 * as an async task on the IO dispatcher. It never suspends, so invokeSuspend returns that Boolean
 * directly.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Point;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class ThumbnailRenderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThumbnailViewHolder holder;
    /**
     * sampleSize receives the position that ThumbnailDisplayCoroutine passes in, and it is
     * forwarded as the second argument of renderPageBasic.
     */
    public final int sampleSize;
    public final Point size;

    public ThumbnailRenderCoroutine(int i, Point point, ThumbnailViewHolder thumbnailViewHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = thumbnailViewHolder;
        this.sampleSize = i;
        this.size = point;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThumbnailRenderCoroutine(this.sampleSize, this.size, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ThumbnailRenderCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // true means the page could not be rendered
        Boolean failed;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ThumbnailViewHolder thumbnailViewHolder = this.holder;
        Bitmap bitmap = thumbnailViewHolder.thumbnail;
        int i = this.sampleSize;
        Point point = this.size;
        int width = point.x;
        int height = point.y;
        try {
            boolean z = false;
            // The bitmap must be the one the display coroutine allocated at the size width by
            // height, because the display side later shows holder.thumbnail itself.
            thumbnailViewHolder.item.renderPageBasic(bitmap, i, width, height);
            failed = Boolean.valueOf(z);
        } catch (Throwable th) {
            failed = true;
        }
        return failed;
    }
}
