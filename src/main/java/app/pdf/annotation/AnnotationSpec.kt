package app.pdf.annotation

/** An annotation to write on a page: its MuPDF type, border width, RGB colour and its quads or ink paths. */
interface AnnotationSpec {
    fun type(): Int
    fun borderWidth(): Float
    fun color(): FloatArray
    fun values(): Any?
}
