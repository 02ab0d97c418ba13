/*
 * Maps a mark-up kind to a MuPDF annotation type and colour, and turns the dragged rectangles into
 * quads. Any kind other than 0 or 1, e.g. 5, becomes a yellow highlight.
 */
package app.pdf.annotation

import com.artifex.mupdf.fitz.PDFAnnotation
import com.artifex.mupdf.fitz.Quad
import com.artifex.mupdf.fitz.Rect

/** A text mark-up over the dragged rectangles; kind 0 strike-out, 1 underline, 2 highlight. */
class MarkupAnnotation(private val rects: List<Rect>, private val kind: Int) : AnnotationSpec {
    override fun type(): Int = when (kind) {
        0 -> PDFAnnotation.TYPE_STRIKE_OUT
        1 -> PDFAnnotation.TYPE_UNDERLINE
        else -> PDFAnnotation.TYPE_HIGHLIGHT
    }

    override fun borderWidth(): Float = 1f

    override fun color(): FloatArray = when (kind) {
        0 -> floatArrayOf(0.9f, 0.1f, 0.1f)
        1 -> floatArrayOf(0.1f, 0.3f, 0.9f)
        else -> floatArrayOf(1f, 0.85f, 0f)
    }

    /**
     * Empty rectangles are dropped, and when none remain the result is null rather than an empty
     * array.
     */
    override fun values(): Any? =
        rects.filter { !it.isEmpty }.map { Quad(it) }.takeIf { it.isNotEmpty() }?.toTypedArray<Quad?>()
}
