package app.pdf

/** Told after each annotation edit whether undo (a visible own annotation) and redo (a hidden one) can run. */
interface AnnotationListener {
    fun updateButtons(prevEnabled: Boolean, nextEnabled: Boolean)
}
