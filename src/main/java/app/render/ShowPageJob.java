/*
 * Coroutine that redraws a whole page. It clears pageImageView, shows progress, runs
 * RenderBitmapJob on the IO dispatcher and waits for its Boolean failure flag. The flag is stored
 * in pageView.detached and the progress bar is hidden; highlightMask is shown in pageImageView
 * only when the flag is false.
 */
package app.render;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.strings.StringDecoder;
import app.util.CoroutineUtils;

public final class ShowPageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfPageView pageView;
    /**
     * The coroutine scope on entry, then the Deferred of the render across the suspension.
     */
    public Object value;
    public int state;

    public ShowPageJob(PdfPageView pageView, Continuation continuation) {
        super(2, continuation);
        this.pageView = pageView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ShowPageJob pageJob = new ShowPageJob(this.pageView, continuation);
        pageJob.value = value;
        return pageJob;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowPageJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        PdfPageView pageView = this.pageView;
        Deferred deferred;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.value;

            int rotation = PdfPageView.defaultRotation;

            AppCompatImageView imageView = pageView.pageImageView;
            if (imageView != null) {
                // The old image is cleared before rendering starts, so it is not on screen while
                // the new bitmaps are drawn.
                imageView.setImageBitmap(null);
                imageView.invalidate();
            }

            pageView.showProgress();

            Deferred jobDeferred = CoroutineUtils.async(scope, Dispatchers.getIO(), new RenderBitmapJob(pageView, null), 2);
            this.value = jobDeferred;
            // Set before awaiting so that a resumed call reads the Deferred back from value rather
            // than starting another render.
            this.state = 1;

            if (jobDeferred.await(this) == suspended) {
                return suspended;
            }
            deferred = jobDeferred;
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }

            deferred = (Deferred) this.value;
            CoroutineUtils.throwOnFailure(result);
        }

        pageView.detached = (Boolean) deferred.getCompleted();

        View progressBar = pageView.progressBar;
        if (progressBar != null) {
            // 4 is View.INVISIBLE, which hides the bar but keeps its layout space; this happens
            // whether or not the render failed.
            progressBar.setVisibility(4);
        }

        // On failure the image view stays empty, because it was cleared before rendering.
        if (pageView.detached) {
            return Unit.INSTANCE;
        }

        AppCompatImageView pageImage = pageView.pageImageView;
        if (pageImage != null) {
            pageImage.setImageBitmap(pageView.highlightMask);
        }
        return Unit.INSTANCE;
    }
}
