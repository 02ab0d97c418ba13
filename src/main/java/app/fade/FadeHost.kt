package app.fade

import android.view.View

/** Something whose [view] fades in or out. */
interface FadeHost {
    val view: View
}
