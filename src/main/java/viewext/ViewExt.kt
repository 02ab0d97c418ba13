package viewext

import android.view.View

/** Makes this view visible. */
fun View.show() {
    visibility = View.VISIBLE
}
