/*
 * Shows one document page as a stack of child views: a full-page image scaled by a matrix, an
 * image tile for the part of the page inside the view's bounds, a progress spinner, a selection
 * layer and an ink overlay. applyPage records the page and its fit scale, creates the children on
 * first use and starts renderPage. refreshTile works out the visible region and starts
 * ApplyPatchJob, and refresh reruns clearPage and then the tile. All three jobs are started on the
 * view's single main-dispatcher scope, and each launch cancels the job it replaces.
 */
package app.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.pdf.PdfDocumentView
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.rennelio.all.R
import app.render.HighlightOverlayView as SelectionView
import app.render.BitmapPool as PageCallback
import app.search.SearchResult as SearchBoxes
import kotlin.math.min

class PdfPageView(
    context: Context,
    @JvmField val renderer: PdfDocumentView,
    private val pageSize: Point,
    private val sourceBitmap: Bitmap?,
    @JvmField var currentBitmap: Bitmap,
    @JvmField val callback: PageCallback) : ViewGroup(context) {
    @JvmField var tileView: AppCompatImageView? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var overlayView: InkOverlayView? = null
    /**
     * Setting new search results invalidates the selection layer so the boxes redraw at once; if
     * that layer does not exist yet, nothing else happens.
     */
    var searchBoxes: SearchBoxes? = null
        set(value) {
            field = value
            selectionView?.invalidate()
        }
    private var selectionView: SelectionView? = null
    private val scope = CoroutineScope(Dispatchers.Main)
    private var tileJob: Job? = null
    private var renderJob: Job? = null
    private var clearJob: Job? = null
    /**
     * While detached, applyPage only updates the page and scale, and refreshTile only clears the
     * tile.
     */
    @JvmField var detached = false
    @JvmField var tileReady = false
    @JvmField var pendingClear = false
    /**
     * lastRegion and lastSize describe the tile last applied; refreshTile skips redundant work
     * when they match, and reset clears them.
     */
    @JvmField var lastRegion: Rect? = null
    @JvmField var lastSize: Point? = null
    @JvmField var currentPage = 0
    @JvmField var pageImageView: AppCompatImageView? = null
    /**
     * Starts equal to pageSize and is replaced by the fitted page size in applyPage.
     */
    @JvmField var displaySize = pageSize
    @JvmField var scale = 1f
    private val matrix = Matrix()
    val selectedHighLightColor = R.color.pdf_selection_light
    val highLightColor = R.color.pdf_selection
    val highLightPaint = Paint()
    val highLightPath = Path()
    /**
     * Both bitmaps are allocated at full pageSize in ARGB_8888, four bytes per pixel, so a 1000 by
     * 1400 page costs about 5.6 MB each.
     */
    @JvmField val highlightBitmap = Bitmap
        .createBitmap(pageSize.x, pageSize.y, Bitmap.Config.ARGB_8888)
    @JvmField var highlightMask = Bitmap
        .createBitmap(pageSize.x, pageSize.y, Bitmap.Config.ARGB_8888)

    init {
        highLightPaint.color = ContextCompat.getColor(context, R.color.pdf_selection)
    }

    /** Renders the region into a fresh copy of the source bitmap; returns true on failure. */
    private fun renderRegion(width: Int, height: Int, left: Int, top: Int): Boolean = runCatching {
        val bitmap = Bitmap.createBitmap(sourceBitmap!!)
        currentBitmap = bitmap
        renderer.renderPageRegion(bitmap, currentPage, width, height, left, top)
    }.isFailure

    fun clearImage() {
        tileView?.apply {
            setImageBitmap(null)
            invalidate()
        }
    }

    /**
     * Acts only when a tile is ready and a clear is requested. refreshTile sets pendingClear just
     * before calling this, so the overlay's selection quads and ink gestures are dropped only if
     * tileReady was already true.
     */
    fun resetPending() {
        if (tileReady && pendingClear) {
            tileReady = false
            pendingClear = false
            overlayView?.apply {
                scope.cancel()
                textSelectionQuads = null
                rawInkGestures = null
                invalidate()
            }
        }
    }

    fun refresh() {
        clearJob?.cancel()
        clearJob = scope.launch { clearPage(callback) }
        refreshTile(true)
    }

    fun applyPage(page: Int, size: PointF) {
        currentPage = page
        // Fits the page inside pageSize while keeping its aspect ratio: pageSize 1000x1400 and a
        // 500x500 page give scale min(2, 2.8) = 2 and displaySize 1000x1000.
        scale = minOf(pageSize.x / size.x, pageSize.y / size.y)
        displaySize = Point((size.x * scale).toInt(), (size.y * scale).toInt())
        if (detached) {
            return
        }
        if (pageImageView == null) {
            pageImageView = AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.MATRIX
                addView(this)
            }
        }
        if (overlayView == null) {
            overlayView = InkOverlayView(this, context).apply {
                addView(this)
            }
        }
        // Cancels a render still running for the previous page before starting the new one.
        renderJob?.cancel()
        renderJob = scope.launch { renderPage(callback) }
        progressBar?.visibility = View.INVISIBLE
        selectionView?.invalidate()
        if (selectionView == null) {
            selectionView = SelectionView(this, context).apply {
                addView(this)
            }
        }
        requestLayout()
    }

    fun showProgress() {
        if (progressBar == null) {
            progressBar = ProgressBar(context).apply {
                isIndeterminate = true
                addView(this)
            }
        }
        progressBar!!.visibility = View.VISIBLE
    }

    fun refreshTile(clear: Boolean) {
        if (detached) {
            clearImage()
            if (clear) {
                pendingClear = true
                resetPending()
            }
            return
        }

        val tileArea = Rect(left, top, right, bottom)
        // When the view's width or height equals the fitted page size, the full-page image is
        // used, so the tile is cleared instead of drawn.
        if (tileArea.width() == displaySize.x || tileArea.height() == displaySize.y) {
            clearImage()
            if (clear) {
                pendingClear = true
                resetPending()
            }
            return
        }

        val tileSize = Point(tileArea.width(), tileArea.height())
        val page = Rect(0, 0, pageSize.x, pageSize.y)
        // intersect trims page to the view's bounds; with no overlap the page is off screen and no
        // tile is needed.
        if (!page.intersect(tileArea)) {
            if (clear) {
                pendingClear = true
                resetPending()
            }
            return
        }

        // Moves the region into view-local coordinates, the frame onLayout uses to place the tile.
        page.offset(-tileArea.left, -tileArea.top)
        if (page == lastRegion && tileSize == lastSize && !clear) {
            return
        }

        if (tileView == null) {
            tileView = AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.MATRIX
                addView(this)
                // Brings the selection and ink layers back above the new tile, which addView
                // placed on top.
                selectionView?.bringToFront()
                overlayView?.bringToFront()
            }
        }

        tileJob?.cancel()
        tileJob = CoroutineUtils.launch(scope, null, ApplyPatchJob(tileSize, page, this, null, clear), 3)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top

        pageImageView?.also {
            if (it.width != width || it.height != height) {
                // Stretches the fitted page image to the laid-out size: a 2000-pixel-wide layout
                // over a displaySize.x of 1000 scales by 2.
                matrix.setScale(width / displaySize.x.toFloat(), height / displaySize.y.toFloat())
                it.imageMatrix = matrix
            }
            it.layout(0, 0, width, height)
        }

        progressBar?.also {
            val actualWidth = it.measuredWidth
            val actualHeight = it.measuredHeight
            it.layout((width - actualWidth) / 2, (height - actualHeight) / 2,
                (width + actualWidth) / 2, (height + actualHeight) / 2)
        }

        val actualSize = lastSize
        if (actualSize != null) {
            // The tile is placed only when it was made for the current size; after a resize it is
            // cleared as stale.
            if (actualSize.x == width && actualSize.y == height) {
                lastRegion?.also {
                    tileView?.layout(it.left, it.top, it.right, it.bottom)
                }
            } else {
                clearImage()
            }
        }

        selectionView?.layout(0, 0, width, height)
        overlayView?.layout(0, 0, width, height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (progressBar != null) {
            // Caps the spinner at half the shorter page side. Or-ing AT_MOST with the size builds
            // the same spec as MeasureSpec.makeMeasureSpec.
            val maxSize = min(pageSize.x, pageSize.y) / 2
            progressBar?.measure(MeasureSpec.AT_MOST or maxSize, MeasureSpec.AT_MOST or maxSize)
        }
        setMeasuredDimension(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                displaySize.x
            } else MeasureSpec.getSize(widthMeasureSpec),
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                displaySize.y
            } else MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    fun getCurrentPage(): Int = currentPage

    /** Draws the page into its bitmaps, then shows it. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun renderPage(callback: PageCallback) {
        // tileReady is cleared before drawing so resetPending ignores clears until it is set
        // again; coroutineScope returns only after ShowPageJob completes.
        tileReady = false
        coroutineScope { (ShowPageJob(this@PdfPageView, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
    }

    /** Redraws the annotation layer after an edit. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun clearPage(callback: PageCallback) {
        coroutineScope { (FinishRenderJob(this@PdfPageView, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
    }

    /** Stops the page's drawing and forgets its images, before the view is used for another layout. */
    fun reset() {
        renderJob?.cancel()
        tileJob?.cancel()
        clearJob?.cancel()
        lastRegion = null
        lastSize = null
        tileReady = false
        clearImage()
    }

    companion object {
        /**
         * Shared by every instance rather than kept per page.
         */
        @JvmField
        var defaultRotation = 0
    }

    val renderScope: CoroutineScope get() = scope

    val primaryBitmap: Bitmap get() = currentBitmap

    val secondaryBitmap: Bitmap get() = highlightBitmap

    val cachedBitmap: Bitmap? get() = sourceBitmap

    val detailBitmap: Bitmap? get() = highlightMask
}
