package app.pdf.overlay

import android.content.Context
import android.view.MotionEvent
import app.binding.PdfViewerBinding
import app.pdf.AnnotationListener
import app.pdf.annotation.AnnotationSpec
import app.pdf.annotation.InkAnnotation
import app.pdf.annotation.MarkupAnnotation
import app.pdf.tool.ToolMode
import app.pdf.tool.ToolType
import app.pdf.viewer.ButtonStateListener
import app.render.PdfPageView
import com.artifex.mupdf.fitz.PDFAnnotation
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Rect
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs

/** Core PDF view handling interactive construction of custom annotations (ink/text markups). */
class AnnotationGestureView(context: Context) : PageSwitcherView(context) {
    /** Flag indicating if user is actively drawing or selecting on the screen. */
    private var isDragging = false
    /** Last captured pointer x-coordinate. */
    private var lastX = 0f
    /** Last captured pointer y-coordinate. */
    private var lastY = 0f
    /** Interaction event bridge notifying the host activity of state updates. */
    private var onAnnotationListener: AnnotationListener? = null

    /**
     * Called when the visible page changes. Updates the text tool state and
     * launches the page update on the main thread.
     */
    override fun onPageChanged(page: Int, oldPage: Int) {
        // Without a listener, neither the text tool state nor the page state is updated.
        onAnnotationListener?.let { listener ->
            val activity = (listener as ButtonStateListener).activity

            // Enable the text tool according to the new page
            val binding = PDFViewerAct.bindingOf(activity)
            // The text tool is enabled or disabled for the new page only, since support is checked
            // per page.
            val textToolEnabled = (activity.binding as PdfViewerBinding)
                .pdfView.supportsTextTool(page)
            binding.redactBar.setTextToolEnable(textToolEnabled)

            // Update the page-dependent state on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                activity.updatePageState(page, oldPage)
            }
        }
    }

    /** Writes the overlay's pending ink or markup as annotations on the current page. */
    private fun commitAnnotations() {
        val pageView = getDisplayedView()
        if (pageView is PdfPageView) {
            val overlay = pageView.overlayView
            if (overlay != null) {
                // Each tool keeps its own pending data. Markup tools use the selection rects and
                // ink uses the gestures. Empty or null data gives no spec, so nothing is written.
                val spec: AnnotationSpec? = when (overlay.type) {
                    ToolType.HIGHLIGHT -> {
                        val rects = overlay.textSelectionQuads
                        // The second argument picks the markup kind: 2 for highlight, 0 for
                        // strike-out, 1 for underline.
                        if (!rects.isNullOrEmpty()) MarkupAnnotation(rects, 2) else null
                    }
                    ToolType.STRIKE_OUT -> {
                        val rects = overlay.textSelectionQuads
                        if (!rects.isNullOrEmpty()) MarkupAnnotation(rects, 0) else null
                    }
                    ToolType.UNDERLINE -> {
                        val rects = overlay.textSelectionQuads
                        if (!rects.isNullOrEmpty()) MarkupAnnotation(rects, 1) else null
                    }
                    ToolType.INK -> {
                        val gestures = overlay.rawInkGestures
                        if (!gestures.isNullOrEmpty()) InkAnnotation(overlay.scale, gestures) else null
                    }
                    ToolType.PAGE -> null
                }

                if (spec != null) {
                    val renderer = overlay.owner.renderer
                    val index = overlay.owner.getCurrentPage()
                    // Page loading and annotation edits lock on the renderer, so other users of
                    // the same renderer do not see a page half-changed.
                    synchronized(renderer) {
                        if (spec.values() != null) {
                            renderer.loadPage(index)
                            val page = renderer.page as? PDFPage
                            if (page != null) {
                                // Remove this author's hidden annotations before adding the new one
                                page.annotations
                                    ?.filter { it.author == renderer.annotationAuthor && (it.flags and 2) > 0 }
                                    ?.forEach { page.deleteAnnotation(it) }
                                // Ink specs go to the ink writer. Every other spec type is treated
                                // as a text markup.
                                if (PDFAnnotation.TYPE_INK == spec.type()) {
                                    renderer.addInkAnnotations(page, spec)
                                } else {
                                    renderer.addHighlightAnnotation(page, spec)
                                }
                                // The button state is refreshed from the page after the edit,
                                // including whether hidden annotations still remain.
                                renderer.sessionState?.let { state ->
                                    state.updateButtons(
                                        renderer.hasAnnotationsOnPage(index),
                                        renderer.hasHiddenAnnotationsOnPage(index)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The page is refreshed even when nothing was committed, so it always redraws after
            // release.
            pageView.refresh()
        }
    }

    /** Routes scroll interactions based on tool mode or forwards them to the base class. */
    override fun onScroll(downEvent: MotionEvent, moveEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val pageView = getDisplayedView() as PdfPageView?
        when (toolMode) {
            ToolMode.BROWSE -> super.onScroll(downEvent, moveEvent, distanceX, distanceY)
            ToolMode.SELECT -> {
                if (pageView != null) {
                    // Notify the host on the first drag so it can hide its controls
                    if (!isDragging) {
                        isDragging = true
                        onAnnotationListener?.let { (it as ButtonStateListener).activity.showControls(false) }
                    }

                    val x0 = downEvent.x
                    val y0 = downEvent.y
                    val x1 = moveEvent.x
                    val y1 = moveEvent.y

                    // Scale must equal view pixels per document unit
                    pageView.overlayView?.also {
                        // This makes overlay.scale equal to view pixels per page unit. For
                        // example, pageView.scale 1, width 1080 and displaySize.x 540 give 2.
                        it.scale = pageView.scale * pageView.width / pageView.displaySize.x
                    }
                    // Convert raw screen coords to document coords
                    pageView.overlayView?.also { overlay ->
                        val selection = if (overlay.toDocY(y0) <= overlay.toDocY(y1)) {
                            Rect(overlay.toDocX(x0), overlay.toDocY(y0), overlay.toDocX(x1), overlay.toDocY(y1))
                        } else {
                            Rect(overlay.toDocX(x1), overlay.toDocY(y1), overlay.toDocX(x0), overlay.toDocY(y0))
                        }
                        // Replace the scope once its job is no longer active
                        val job = overlay.playhead.coroutineContext[Job]
                        if (job != null && !job.isActive) {
                            overlay.playhead = CoroutineScope(Dispatchers.IO)
                        }
                        // The rect is set from an IO coroutine, so postInvalidate is used, because
                        // invalidate must be called on the UI thread.
                        overlay.playhead.launch {
                            overlay.textSelectionQuads = listOf(selection)
                            overlay.postInvalidate()
                        }
                    }
                }
            }
            else -> {}
        }
        return true
    }

    /** Handles touch points for construction of selection boxes, shapes, and ink paths. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Lifting the finger in select mode commits the selection only if a drag actually started.
        if (ToolMode.SELECT == toolMode && MotionEvent.ACTION_UP == event.action) {
            if (isDragging) {
                isDragging = false
                onAnnotationListener?.let { (it as ButtonStateListener).activity.finishDrawing(false) }
                // Commit the annotation when the finger is lifted
                commitAnnotations()
            }
            super.onTouchEvent(event)
            return true
        } else if (ToolMode.DRAW != toolMode) {
            super.onTouchEvent(event)
            return true
        }

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Notify the host on the first touch so it can hide its controls
                if (!isDragging) {
                    isDragging = true
                    onAnnotationListener?.let { (it as ButtonStateListener).activity.showControls(false) }
                }

                val pageView = getDisplayedView() as PdfPageView?
                if (pageView != null) {
                    // Scale must equal view pixels per document unit
                    pageView.overlayView?.also {
                        it.scale = pageView.scale * pageView.width / pageView.displaySize.x
                    }
                    pageView.overlayView?.also { overlay ->
                        if (overlay.rawInkGestures == null) {
                            overlay.rawInkGestures = ArrayList()
                        }
                        // Store doc coordinates, not raw screen px
                        val newStroke = ArrayList<Point>()
                        // Each down event starts a new stroke. Later moves add points to the last
                        // stroke only.
                        newStroke.add(Point(overlay.toDocX(x), overlay.toDocY(y)))
                        overlay.rawInkGestures!!.add(newStroke)
                        overlay.invalidate()
                    }
                }
                lastX = x
                lastY = y
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) {
                    isDragging = true
                    onAnnotationListener?.let { (it as ButtonStateListener).activity.showControls(false) }
                }

                val dx = abs(x - lastX)
                val dy = abs(y - lastY)

                // Movements under 2 pixels on both axes are ignored, which keeps near-duplicate
                // points out of the stroke. lastX and lastY stay unchanged, so small moves add up
                // until one crosses the threshold.
                if (dx >= 2 || dy >= 2) {
                    val pageView = getDisplayedView() as PdfPageView?
                    if (pageView != null) {
                        // Scale must equal view pixels per document unit
                        pageView.overlayView?.also {
                            it.scale = pageView.scale * pageView.width / pageView.displaySize.x
                        }
                        pageView.overlayView?.also {
                            // If no stroke exists yet, for example when the down event was not
                            // seen, move points are dropped.
                            if (!it.rawInkGestures.isNullOrEmpty()) {
                                // Write doc coordinates, not screen coordinates
                                it.rawInkGestures!!.last().add(Point(it.toDocX(x), it.toDocY(y)))
                                it.invalidate()
                            }
                        }
                    }
                    lastX = x
                    lastY = y
                }
            }

            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    isDragging = false
                    onAnnotationListener?.let { (it as ButtonStateListener).activity.finishDrawing(false) }
                    // Persist placed ink/markup annotations immediately
                    commitAnnotations()
                }
            }
        }
        super.onTouchEvent(event)
        return true
    }

    /**
     * Flings are only passed on in browse mode.
     */
    override fun onFling(downEvent: MotionEvent, moveEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Flings in the tool modes are consumed and ignored, so the page does not switch while
        // drawing or selecting.
        if (ToolMode.BROWSE == toolMode) {
            super.onFling(downEvent, moveEvent, velocityX, velocityY)
        }
        return true
    }

    fun setListener(listener: AnnotationListener?) {
        onAnnotationListener = listener
    }
}
