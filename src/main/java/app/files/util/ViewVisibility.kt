package app.files.util

import android.view.View

/** Hides this view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** The view visibility this flag stands for: visible or gone. */
fun Boolean.visibility(): Int = if (this) View.VISIBLE else View.GONE
