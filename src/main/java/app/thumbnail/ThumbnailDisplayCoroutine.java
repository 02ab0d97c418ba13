/*
 * Shows one page thumbnail in a holder. On the main scope it clears the image, allocates a blank
 * ARGB_8888 bitmap of the requested size, shows the progress bar, and then awaits a
 * ThumbnailRenderCoroutine on the IO dispatcher that draws into that bitmap. label records whether
 * the body has passed the await (0 before, 1 after). target holds first the scope and then the
 * Deferred, so a resumed call can read the result. After the render the progress bar is hidden.
 * The bitmap is set and the container resized only when the render result is false.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.ItemBinding;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import app.strings.StringDecoder;

public final class ThumbnailDisplayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public Object target;
    public final ThumbnailViewHolder holder;
    public final Point size;
    public final int position;

    public ThumbnailDisplayCoroutine(int i, Point point, ThumbnailViewHolder thumbnailViewHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = thumbnailViewHolder;
        this.size = point;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Point point = this.size;
        ThumbnailDisplayCoroutine thumbnailDisplayCoroutine = new ThumbnailDisplayCoroutine(this.position, point, this.holder, continuation);
        // The scope passed to create is kept in target, which the first step reads back as its
        // CoroutineScope.
        thumbnailDisplayCoroutine.target = obj;
        return thumbnailDisplayCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ThumbnailDisplayCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Point point = this.size;
        ThumbnailViewHolder thumbnailViewHolder = this.holder;
        Deferred deferred;
        if (label != 0) {
            if (label != 1) {
                // Only states 0 and 1 exist; any other label is rejected.
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            deferred = (Deferred) this.target;
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            CoroutineScope scope = (CoroutineScope) this.target;
            AppCompatImageView thumbnailImage = thumbnailViewHolder.binding.thumbnailImage;
            thumbnailImage.setImageBitmap(null);
            thumbnailImage.invalidate();
            // The bitmap is stored on the holder before rendering starts, because the render
            // coroutine draws into holder.thumbnail instead of returning an image.
            thumbnailViewHolder.thumbnail = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);
            ((ProgressBar) thumbnailViewHolder.binding.progressBar).setVisibility(0);
            Deferred task = CoroutineUtils.asyncCoroutine(scope, Dispatchers.getIO(), new ThumbnailRenderCoroutine(this.position, point, thumbnailViewHolder, null), 2);
            // target and label are set before await. If it suspends, the resumed call takes the
            // label 1 path and reads the Deferred back from target.
            this.target = task;
            this.label = 1;
            if (task.await(this) == coroutineSuspended) {
                return coroutineSuspended;
            }
            deferred = task;
        }
        // loaded receives the render result, which is true when rendering threw. In that case the
        // method returns with the progress bar hidden and the image left cleared.
        thumbnailViewHolder.loaded = (Boolean) deferred.getCompleted();
        ItemBinding binding = thumbnailViewHolder.binding;
        ((ProgressBar) binding.progressBar).setVisibility(8);
        boolean loaded = thumbnailViewHolder.loaded;
        Unit unit = Unit.INSTANCE;
        if (loaded) {
            return unit;
        }
        binding.thumbnailImage.setImageBitmap(thumbnailViewHolder.thumbnail);
        View containerView = binding.container;
        // The container is sized to the bitmap. For example, a Point of 120 by 160 gives a cell
        // 120 px wide and 160 px tall.
        ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
        layoutParams.width = point.x;
        layoutParams.height = point.y;
        containerView.setLayoutParams(layoutParams);
        binding.container.invalidate();
        return unit;
    }
}
