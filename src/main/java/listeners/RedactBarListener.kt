package listeners

import android.app.Activity
import redact.BarListener

/** The edit bar's listener: the screen it belongs to, by type (0 the office viewer, else the PDF viewer). */
interface RedactBarListener : BarListener {
    val type: Int
    val activity: Activity
}
