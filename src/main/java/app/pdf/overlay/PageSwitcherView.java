/*
 * A horizontal pager that keeps at most the current page and its two neighbours as children in
 * `childViews`, keyed by page index. Views that leave that window go to `recycledViews` for the
 * adapter to reuse. Touch events feed a scale detector and a gesture detector. Their callbacks
 * change `scale`, `scrollOffsetX` and `scrollOffsetY`, then request layout, and `onLayout` clamps
 * those offsets and places the pages. Page changes go through `setDisplayedViewIndex`, which
 * zeroes the offsets and sets `resetLayout` so the next layout rebuilds every child.
 */
package app.pdf.overlay;

import android.content.Context;
import android.graphics.Point;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.LinkedList;

import app.pdf.tool.ToolMode;
import app.pdf.tool.ToolType;
import app.render.BitmapPool;
import app.render.PdfPageView;
import app.search.SearchResult;

/**
 * Shows one page of its adapter at a time, with the pages beside it laid out to the left and right:
 * pinch to zoom, drag to pan a zoomed page, and fling or drag past the edge to switch pages.
 */
public class PageSwitcherView extends AdapterView<Adapter>
        implements ScaleGestureDetector.OnScaleGestureListener, Runnable {
    /**
     * Pixels between neighbouring pages; the zoom is clamped to the range 1 to 8.
     */
    private static final int GAP = 20;
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 8.0f;

    public Adapter adapter;
    public int currentIndex;
    public final SparseArray<View> childViews = new SparseArray<>();
    public final LinkedList<View> recycledViews = new LinkedList<>();
    public final BitmapPool bitmapCache = new BitmapPool(14);
    /**
     * Set on every page change and cleared by the next `onLayout`, which then recycles all
     * children.
     */
    public boolean resetLayout;
    public float scale = 1.0f;
    public int scrollOffsetX;
    public int scrollOffsetY;
    /**
     * True from ACTION_DOWN to ACTION_UP or CANCEL. While true, `onLayout` neither recentres a
     * narrow page nor clamps a wide one horizontally, so a drag can pull it past the edge.
     */
    public boolean isScrolling;
    public ToolMode toolMode = ToolMode.BROWSE;
    public ToolType editType;
    public SearchResult searchBoxes;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Scroller scroller;
    private int scrollerLastX;
    private int scrollerLastY;
    /**
     * True between `onScaleBegin` and `onScaleEnd`; scrolling and flinging are ignored meanwhile.
     */
    private boolean scaling;

    public PageSwitcherView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return PageSwitcherView.this.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A null first event is consumed without moving anything.
                return e1 == null || PageSwitcherView.this.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return e1 == null || PageSwitcherView.this.onFling(e1, e2, velocityX, velocityY);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, this);
        scroller = new Scroller(context);
    }

    /** Called when the shown page changes from oldPage to page. */
    public void onPageChanged(int page, int oldPage) {
        // Gives the newly shown page the current search boxes; nothing happens when that page has
        // no view yet.
        View view = childViews.get(page);
        if (view instanceof PdfPageView) {
            ((PdfPageView) view).setSearchBoxes(searchBoxes);
        }
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Every child is detached and both collections are emptied, so no view from the old
        // adapter gets reused.
        this.adapter = adapter;
        for (int i = 0; i < childViews.size(); i++) {
            removeViewInLayout(childViews.valueAt(i));
        }
        childViews.clear();
        recycledViews.clear();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return childViews.get(currentIndex);
    }

    @Override
    public void setSelection(int position) {
        setDisplayedViewIndex(position);
    }

    public int getDisplayedViewIndex() {
        return currentIndex;
    }

    public int getCurrentPage() {
        return currentIndex;
    }

    public void setDisplayedViewIndex(int index) {
        int count = adapter == null ? 0 : adapter.getCount();
        // With an adapter that has no pages yet, the index is only stored (floored at 0) and no
        // layout is requested. With no adapter, or an index outside the page range, the call is
        // ignored.
        if (count == 0 && adapter != null) {
            currentIndex = Math.max(0, index);
            return;
        }
        if (adapter == null || index < 0 || index >= count) {
            return;
        }
        int old = currentIndex;
        currentIndex = index;
        scrollOffsetX = 0;
        scrollOffsetY = 0;
        resetLayout = true;
        onPageChanged(index, old);
        requestLayout();
    }

    public View getDisplayedView() {
        return childViews.get(currentIndex);
    }

    public void moveToNext() {
        setDisplayedViewIndex(currentIndex + 1);
    }

    public void moveToPrevious() {
        setDisplayedViewIndex(currentIndex - 1);
    }

    public void setEditType(ToolType type) {
        editType = type;
        if (adapter instanceof app.render.PageAdapter) getBitmapHolder().bitmapPool.tool = type;
    }

    public void setPageStatus(ToolMode mode) {
        toolMode = mode;
    }

    public void setSearchResultBoxes(SearchResult result) {
        searchBoxes = result;
        for (int i = 0; i < childViews.size(); i++) {
            View view = childViews.valueAt(i);
            if (view instanceof PdfPageView) {
                ((PdfPageView) view).setSearchBoxes(result);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the whole gesture in this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            isScrolling = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isScrolling = false;
            settle();
        }
        requestLayout();
        return true;
    }

    /** After a drag: a page dragged more than a third of the width out switches to its neighbour. */
    private void settle() {
        // No switch while a fling is still running. With width 900, a right edge left of 600 moves
        // to the next page, and a left edge right of 300 moves to the previous one.
        View v = getDisplayedView();
        if (v == null || !scroller.isFinished()) {
            return;
        }
        int width = getWidth();
        int left = v.getLeft() + scrollOffsetX;
        int right = left + v.getMeasuredWidth();
        if (right < width * 2 / 3 && currentIndex + 1 < adapter.getCount()) {
            moveToNext();
        } else if (left > width / 3 && currentIndex > 0) {
            moveToPrevious();
        }
    }

    public boolean onDown(MotionEvent e) {
        // Stops any fling so a new drag starts from where the page is now.
        scroller.forceFinished(true);
        return true;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!scaling) {
            // The distance is previous minus current position, so subtracting it makes the page
            // follow the finger.
            scrollOffsetX -= (int) distanceX;
            scrollOffsetY -= (int) distanceY;
            requestLayout();
        }
        return true;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        View v = getDisplayedView();
        if (v == null || scaling) {
            return true;
        }
        boolean fitsWidth = v.getMeasuredWidth() <= getWidth();
        // Switches page only when the page fits the width and the horizontal speed is over twice
        // the vertical; e.g. vx −3000, vy 1000 goes to the next page. Otherwise the fling pans,
        // bounded to four view sizes each way.
        if (fitsWidth && Math.abs(velocityX) > Math.abs(velocityY) * 2) {
            if (velocityX < 0 && currentIndex + 1 < adapter.getCount()) {
                moveToNext();
            } else if (velocityX > 0 && currentIndex > 0) {
                moveToPrevious();
            }
            return true;
        }
        scrollerLastX = 0;
        scrollerLastY = 0;
        scroller.fling(0, 0, (int) velocityX, (int) velocityY, -getWidth() * 4, getWidth() * 4, -getHeight() * 4, getHeight() * 4);
        post(this);
        return true;
    }

    @Override
    public void run() {
        // Each frame adds only the scroller's movement since the last frame, and the runnable
        // reposts itself until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollOffsetX += scroller.getCurrX() - scrollerLastX;
            scrollOffsetY += scroller.getCurrY() - scrollerLastY;
            scrollerLastX = scroller.getCurrX();
            scrollerLastY = scroller.getCurrY();
            requestLayout();
            post(this);
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float previous = scale;
        // After clamping, shifts the offsets so the pinch focus stays under the fingers. With
        // focusX 100 and the scale doubling, the offset moves by −100.
        scale = Math.min(Math.max(scale * detector.getScaleFactor(), MIN_SCALE), MAX_SCALE);
        View v = getDisplayedView();
        if (v != null) {
            float factor = scale / previous;
            int focusX = (int) detector.getFocusX() - (v.getLeft() + scrollOffsetX);
            int focusY = (int) detector.getFocusY() - (v.getTop() + scrollOffsetY);
            scrollOffsetX += (int) (focusX - focusX * factor);
            scrollOffsetY += (int) (focusY - focusY * factor);
            requestLayout();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaling = true;
        // Every pinch starts from a centred page, dropping any pan.
        scrollOffsetX = 0;
        scrollOffsetY = 0;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scaling = false;
        // Pages redraw their tiles once the pinch ends.
        for (int i = 0; i < childViews.size(); i++) {
            View view = childViews.valueAt(i);
            if (view instanceof PdfPageView) {
                ((PdfPageView) view).refreshTile(false);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < childViews.size(); i++) {
            measurePage(childViews.valueAt(i));
        }
    }

    private void measurePage(View v) {
        // Measured unconstrained first to get the natural size, then fitted inside this view and
        // multiplied by `scale`. For example, a 600×800 page in a 1080×1920 view gives fit =
        // min(1.8, 2.4) = 1.8, so 1080×1440 at scale 1. `max(1, …)` guards against a zero-sized
        // page.
        v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        float fit = Math.min((float) getMeasuredWidth() / Math.max(1, v.getMeasuredWidth()),
                (float) getMeasuredHeight() / Math.max(1, v.getMeasuredHeight()));
        v.measure(MeasureSpec.EXACTLY | (int) (v.getMeasuredWidth() * fit * scale),
                MeasureSpec.EXACTLY | (int) (v.getMeasuredHeight() * fit * scale));
    }

    private View pageAt(int index) {
        View v = childViews.get(index);
        if (v == null) {
            // The adapter is offered the oldest recycled view and may reuse or ignore it.
            View recycled = recycledViews.isEmpty() ? null : recycledViews.removeFirst();
            v = adapter.getView(index, recycled, this);
            LayoutParams params = v.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            // `addViewInLayout` attaches the view without requesting another layout pass from
            // inside this one.
            addViewInLayout(v, 0, params, true);
            childViews.put(index, v);
            measurePage(v);
        }
        return v;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (resetLayout) {
            resetLayout = false;
            for (int i = 0; i < childViews.size(); i++) {
                View v = childViews.valueAt(i);
                removeViewInLayout(v);
                recycledViews.add(v);
            }
            childViews.clear();
        }
        // Walks backwards because `removeAt` shifts later indexes. Only the current page and the
        // pages either side of it are kept.
        for (int i = childViews.size() - 1; i >= 0; i--) {
            int key = childViews.keyAt(i);
            if (key < currentIndex - 1 || key > currentIndex + 1) {
                View v = childViews.valueAt(i);
                removeViewInLayout(v);
                recycledViews.add(v);
                childViews.removeAt(i);
            }
        }
        int width = right - left;
        int height = bottom - top;
        View cv = pageAt(currentIndex);
        Point size = new Point(cv.getMeasuredWidth(), cv.getMeasuredHeight());
        int cvLeft = (width - size.x) / 2 + scrollOffsetX;
        int cvTop = (height - size.y) / 2 + scrollOffsetY;
        // A page narrower than the view is centred once the finger lifts. A wider page is clamped
        // so neither edge leaves a gap; e.g. width 1000 with page 1500 keeps `cvLeft` between −500
        // and 0. The offset is then rewritten to match the clamp.
        if (size.x <= width) {
            if (!isScrolling) {
                cvLeft = (width - size.x) / 2;
                scrollOffsetX = 0;
            }
        } else if (!isScrolling) {
            cvLeft = Math.min(0, Math.max(width - size.x, cvLeft));
            scrollOffsetX = cvLeft - (width - size.x) / 2;
        }
        // The vertical clamp applies even mid-drag, unlike the horizontal one.
        if (size.y <= height) {
            cvTop = (height - size.y) / 2;
            scrollOffsetY = 0;
        } else {
            cvTop = Math.min(0, Math.max(height - size.y, cvTop));
            scrollOffsetY = cvTop - (height - size.y) / 2;
        }
        cv.layout(cvLeft, cvTop, cvLeft + size.x, cvTop + size.y);
        // Neighbours are centred vertically and placed GAP pixels from the current page's edges,
        // so they slide in with it during a drag.
        if (currentIndex > 0) {
            View lv = pageAt(currentIndex - 1);
            int lw = lv.getMeasuredWidth();
            int lt = (height - lv.getMeasuredHeight()) / 2;
            lv.layout(cvLeft - GAP - lw, lt, cvLeft - GAP, lt + lv.getMeasuredHeight());
        }
        if (currentIndex + 1 < adapter.getCount()) {
            View rv = pageAt(currentIndex + 1);
            int rt = (height - rv.getMeasuredHeight()) / 2;
            rv.layout(cvLeft + size.x + GAP, rt, cvLeft + size.x + GAP + rv.getMeasuredWidth(), rt + rv.getMeasuredHeight());
        }
        invalidate();
    }

    /**
     * Callers need the adapter to be a `PageAdapter`; any other adapter makes this cast throw.
     */
    public app.render.PageAdapter getBitmapHolder() {
        return (app.render.PageAdapter) adapter;
    }
}
