package app.pdf.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.files.util.FormatUtils
import app.mime.PaintPool
import app.pdf.tool.ToolType
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Rect
import com.rennelio.all.R
import com.rennelio.all.core.AllRenneLio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Abstract view drawing temporary, in-progress annotations (strokes or selections) on top of the page. */
abstract class OverlayView(context: Context) : View(context) {
    abstract val type: ToolType

    /** Ink gesture points in page coordinate units at `scale` = 1. */
    var rawInkGestures: ArrayList<MutableList<Point>>? = null

    /** Bounding rectangles of selected text (page coordinate units at `scale` = 1). */
    var textSelectionQuads: List<Rect>? = null

    /** Scale factor from PDF document units to current view pixels. */
    var scale = 1.0f

    /** Holds the reusable Paint and Path. */
    private val renderPaints = PaintPool(18, 0)

    /** Reusable transformation matrix allocated once per instance to prevent allocations in onDraw. */
    private val transformationMatrix = Matrix()

    /** Scope used to launch background work for the overlay's selection data. */
    var playhead: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /** Converts a view x coordinate to a page x coordinate, relative to the parent's left edge and divided by [scale]. */
    fun toDocX(x: Float): Float {
        // Subtracting the parent's left edge makes x relative to the parent, then dividing by
        // scale gives page units. With left = 40, scale = 2 and x = 240, the result is 100. This
        // requires the parent to be a ViewGroup, or the cast throws.
        return (x - ((parent as ViewGroup).left)) / scale
    }

    /** Converts a view y coordinate to a page y coordinate, relative to the parent's top edge and divided by [scale]. */
    fun toDocY(y: Float): Float {
        return (y - ((parent as ViewGroup).top)) / scale
    }

    /**
     * Draws temporary tool overlays (ink strokes or text rects).
     * The canvas is scaled by [scale] once; all subsequent draw calls use page coordinates.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Scale once — all subsequent coordinates are in page units
        transformationMatrix.setScale(scale, scale)
        // After this, ink points and selection rects are drawn in page units, so any size meant in
        // screen pixels has to be divided by scale.
        canvas.setMatrix(transformationMatrix)

        rawInkGestures?.takeIf { it.isNotEmpty() }?.let { gestures ->
            val paint = renderPaints.paint as Paint

            // The pooled Paint is shared with the selection branch below, so it is reset before
            // each use to drop the other branch's settings.
            paint.reset()
            paint.isAntiAlias = true
            paint.isDither = true
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            // The canvas multiplies the width by scale, so dividing by scale keeps the line about
            // 1.5dp on screen at any zoom.
            paint.strokeWidth = FormatUtils.dpToPx(1.5f) / scale
            paint.style = Paint.Style.STROKE
            paint.color = ContextCompat.getColor(AllRenneLio.appContext, R.color.colorPrimary)

            // All multi-point strokes are gathered into one path and drawn with a single drawPath
            // after the loop.
            val path = (renderPaints.path as Path).apply { reset() }

            // Single-point strokes are invisible as lines — draw as dots instead
            for (stroke in gestures) {
                if (stroke.size >= 2) {
                    path.moveTo(stroke[0].x, stroke[0].y)
                    // Point 0 is passed to lineTo again after moveTo, which adds a zero-length
                    // segment and leaves the shape unchanged.
                    stroke.forEach { p -> path.lineTo(p.x, p.y) }
                } else {
                    // Here the stroke has fewer than two points. An empty stroke would make
                    // stroke[0] throw.
                    canvas.drawCircle(stroke[0].x, stroke[0].y, paint.strokeWidth / 2, paint)
                }
            }

            canvas.drawPath(path, paint)
        }

        textSelectionQuads?.takeIf { it.isNotEmpty() }?.let { rectangles ->
            val paint = renderPaints.paint as Paint

            paint.reset()
            paint.isAntiAlias = true
            paint.color = ContextCompat.getColor(AllRenneLio.appContext, R.color.colorPrimaryLightTransparent)

            for (rect in rectangles) {
                // The pooled Path is reset for each rect, so a rect is drawn before the next one
                // overwrites the path.
                val path = (renderPaints.path as Path).apply { reset() }
                path.moveTo(rect.x0, rect.y0)
                path.lineTo(rect.x0, rect.y1)
                path.lineTo(rect.x1, rect.y1)
                path.lineTo(rect.x1, rect.y0)
                path.close()
                canvas.drawPath(path, paint)
            }
        }
    }
}
