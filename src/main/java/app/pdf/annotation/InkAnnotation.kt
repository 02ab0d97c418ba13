package app.pdf.annotation

import app.files.util.FormatUtils
import com.artifex.mupdf.fitz.PDFAnnotation
import com.artifex.mupdf.fitz.Point

/** Finger strokes in page units; the border keeps the 1.5dp line the overlay showed at [scale]. */
class InkAnnotation(private val scale: Float, private val strokes: List<List<Point>>) : AnnotationSpec {
    override fun type(): Int = PDFAnnotation.TYPE_INK

    override fun borderWidth(): Float = FormatUtils.dpToPx(1.5f) / scale

    override fun color(): FloatArray = floatArrayOf(0.85f, 0.1f, 0.1f)

    override fun values(): Any? =
        strokes.filter { it.isNotEmpty() }.map { it.toTypedArray<Point?>() }.takeIf { it.isNotEmpty() }?.toTypedArray()
}
