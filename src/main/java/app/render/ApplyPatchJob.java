/*
 * Coroutine body that renders a region of a page off the main thread and then applies the outcome
 * to the page view. It starts RenderTileJob on the IO dispatcher with the target size, bounds and
 * pass flag, awaits its Boolean result and stores it in pageView.detached. When that result is
 * false, the view records the size and region, shows currentBitmap in its tile view and requests a
 * layout. On a final pass it also sets pendingClear and calls resetPending, whatever the result
 * was.
 */
package app.render;

import android.graphics.Point;
import android.graphics.Rect;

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

public final class ApplyPatchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfPageView pageView;
    public final boolean finalPass;
    public final Rect bounds;
    public final Point size;
    /**
     * Holds the coroutine scope handed to create until the first step runs, then the Deferred of
     * the render, so that the resumed step can read its result.
     */
    public Object value;
    /**
     * Resume point: 0 before the render starts and 1 once it is being awaited; any other value
     * reaches the IllegalStateException branch.
     */
    public int state;

    public ApplyPatchJob(Point size, Rect bounds, PdfPageView pageView, Continuation continuation, boolean z) {
        super(2, continuation);
        this.pageView = pageView;
        this.finalPass = z;
        this.size = size;
        this.bounds = bounds;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PdfPageView pageView = this.pageView;
        boolean z = this.finalPass;
        // Each invocation gets a fresh instance that carries the same size, bounds, view and flag.
        ApplyPatchJob patchJob = new ApplyPatchJob(this.size, this.bounds, pageView, continuation, z);
        patchJob.value = value;
        return patchJob;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyPatchJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.value;

            Deferred deferred = CoroutineUtils.async(scope, Dispatchers.getIO(), new RenderTileJob(this.size, this.bounds, this.pageView, null, this.finalPass), 2);
            this.value = deferred;
            // Set before awaiting so that, if await suspends, the resumed call takes the second
            // branch and reads the Deferred back from value instead of starting another render.
            this.state = 1;

            if (deferred.await(this) == suspended) {
                return suspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            CoroutineUtils.throwOnFailure(result);
        }

        // getCompleted is reached only after await has finished, either inline or through
        // resumption, so the Deferred is done here. A true result leaves lastSize, lastRegion and
        // the tile bitmap as they were.
        boolean booleanValue = (Boolean) ((Deferred) this.value).getCompleted();
        PdfPageView pageView = this.pageView;
        pageView.detached = booleanValue;

        Unit unit = Unit.INSTANCE;

        if (!booleanValue) {
            pageView.lastSize = this.size;
            pageView.lastRegion = this.bounds;

            AppCompatImageView imageView = pageView.tileView;
            if (imageView != null) {
                imageView.setImageBitmap(pageView.currentBitmap);
            }
            pageView.requestLayout();

            // The final-pass cleanup also appears in the else branch, so a true render result
            // still clears the pending state.
            if (this.finalPass) {
                pageView.pendingClear = true;
                pageView.resetPending();
            }
        } else if (this.finalPass) {
            pageView.pendingClear = true;
            pageView.resetPending();
        }
        return unit;
    }
}
