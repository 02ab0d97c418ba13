/*
 * List adapter that supplies one PdfPageView per page of a document. A view offered for reuse is
 * reused. A page whose size is cached in pageSizes is applied at once; otherwise the view shows
 * progress and PageSizeLoader is launched in the adapter's scope to fetch and cache the size. Each
 * newly created view gets a fresh pair of bitmaps sized to the parent, and the adapter keeps that
 * pair as its current main and overlay bitmaps.
 */
package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedHashMap;

import app.pdf.PdfDocumentView;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import app.util.CoroutineUtils;

public final class PageAdapter extends BaseAdapter {
    public final PdfDocumentView document;
    public final CoroutineScope scope;
    /**
     * Maps a page index to its page size. PageSizeLoader fills it and stores null when loading
     * fails, so such a page is requested again on its next getView.
     */
    public final LinkedHashMap<Integer, PointF> pageSizes;
    public final Context context;
    public final BitmapPool bitmapPool;
    public Bitmap bitmap;
    public Bitmap bitmapBuffer;

    public PageAdapter(Context context, PdfDocumentView document) {
        this.context = context;
        this.document = document;

        this.pageSizes = new LinkedHashMap<>();

        CoroutineDispatcher defaultContext = Dispatchers.getMain();
        // Scope for the size loaders; its context is the main dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(defaultContext);

        this.bitmapPool = new BitmapPool(14);
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final int getCount() {
        int i = 0;
        try {
            // A failure while reading the page count reports zero pages instead of throwing.
            i = this.document.pageCount;
        } catch (Exception e) {
        }
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PdfPageView pageView;
        if (view == null) {
            Point point = new Point(viewGroup.getMeasuredWidth(), viewGroup.getMeasuredHeight());

            // Both bitmaps take the parent's measured size. Each new view replaces the adapter's
            // fields, so they hold only the latest pair.
            this.bitmap = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);
            this.bitmapBuffer = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);

            pageView = new PdfPageView(this.context, this.document, point, this.bitmap, this.bitmapBuffer, this.bitmapPool);
        } else {
            pageView = (PdfPageView) view;
        }

        PointF pointF = (PointF)this.pageSizes.get(i);
        if (pointF == null) {
            // Page size not known yet: load it in the background
            pageView.currentPage = i;
            pageView.showProgress();
            PageSizeLoader pageSizeLoader = new PageSizeLoader(this, i, pageView, null);
            CoroutineUtils.launch(this.scope, null, pageSizeLoader, 3);
        } else {
            pageView.applyPage(i, pointF);
        }
        return pageView;
    }

    public Bitmap getMainBitmap() {
        return this.bitmap;
    }

    public void setMainBitmap(Bitmap value) {
        this.bitmap = value;
    }

    public Bitmap getOverlayBitmap() {
        return this.bitmapBuffer;
    }

    public void setOverlayBitmap(Bitmap value) {
        this.bitmapBuffer = value;
    }
}
