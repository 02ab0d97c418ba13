/*
 * Coroutine launched by PageAdapter.getView for a page whose size is not cached. It runs
 * PageSizeJob on the IO dispatcher and then, back in its own context, applies the size to the page
 * view if that view still shows the same page. It also records the result in the adapter's
 * pageSizes, including null. The map and the key are saved in fields before suspending so that the
 * resumed step can finish the write.
 */
package app.render;

import android.graphics.PointF;

import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.strings.StringDecoder;
import app.util.CoroutineUtils;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PageSizeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageAdapter adapter;
    public final int pageIndex;
    public final PdfPageView pageView;
    /**
     * The adapter's size map, kept in a field across the suspension.
     */
    public LinkedHashMap sizes;
    public Integer pageKey;
    /**
     * 0 before the background load and 1 after it has started; any other value throws.
     */
    public int state;

    public PageSizeLoader(PageAdapter adapter, int pageIndex, PdfPageView pageView, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.pageIndex = pageIndex;
        this.pageView = pageView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.pageIndex;
        PdfPageView view = this.pageView;
        return new PageSizeLoader(this.adapter, i, view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PageSizeLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        PointF pointF = null;
        int index = this.pageIndex;
        LinkedHashMap sizes;
        Integer pageKey;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(result);
            PageAdapter adapter = this.adapter;
            sizes = adapter.pageSizes;
            pageKey = index;
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            PageSizeJob pageSizeJob = new PageSizeJob(adapter, index, null);
            this.sizes = sizes;
            this.pageKey = pageKey;
            this.state = 1;
            // withContext returns the PointF directly when it completes without suspending.
            // Otherwise the result arrives later as the argument of invokeSuspend.
            result = CoroutineUtils.withContext(this, dispatcher, pageSizeJob);
            if (result == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            pageKey = this.pageKey;
            sizes = this.sizes;
            CoroutineUtils.throwOnFailure(result);
        }
        PointF size = (PointF) result;
        if (size != null) {
            PdfPageView pageView = this.pageView;
            // The view may have been recycled for another page while the size was loading, so the
            // size is applied only when currentPage still equals the index this loader was started
            // for.
            if (pageView.getCurrentPage() == index) {
                pageView.applyPage(index, size);
            }
            pointF = size;
        }
        // A failed load stores null, which getView treats the same as a missing entry.
        sizes.put(pageKey, pointF);
        return Unit.INSTANCE;
    }
}
