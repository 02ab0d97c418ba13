/*
 * Finishing step for a page. It runs CopyBitmapJob on the IO dispatcher, waits for its Boolean
 * failure flag and, on success, shows highlightMask in pageImageView. Whether or not the copy
 * failed, it then sets tileReady and calls resetPending, so the page leaves its pending state even
 * after an error.
 */
package app.render;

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

public final class FinishPageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfPageView pageView;
    /**
     * The scope on entry, then the Deferred of the copy job across the suspension.
     */
    public Object value;
    public int state;

    public FinishPageJob(PdfPageView pageView, Continuation continuation) {
        super(2, continuation);
        this.pageView = pageView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FinishPageJob pageJob = new FinishPageJob(this.pageView, continuation);
        pageJob.value = value;
        return pageJob;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FinishPageJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        PdfPageView pageView = this.pageView;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.value;
            Deferred deferred = CoroutineUtils.async(scope, Dispatchers.getIO(), new CopyBitmapJob(pageView, null), 2);

            this.value = deferred;
            // Set before awaiting so that a resumed call reads the Deferred from value instead of
            // starting a second copy.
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

        // A true result means the copy or the overlay draw threw, so the image view keeps its
        // previous bitmap.
        if (!((Boolean) ((Deferred) this.value).getCompleted())) {
            AppCompatImageView imageView = pageView.pageImageView;
            // pageImageView can be null; in that case only the flags below change.
            if (imageView != null) {
                imageView.setImageBitmap(pageView.highlightMask);
            }
        }

        pageView.tileReady = true;
        pageView.resetPending();

        return Unit.INSTANCE;
    }
}
