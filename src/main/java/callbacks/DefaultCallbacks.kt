package callbacks

import app.store.NoOp

/** The callbacks a dialog keeps until its caller sets its own. */
object DefaultCallbacks {
    /** A link handler that ignores the link. */
    @JvmField
    val DEFAULT_LINK_CLICK: (Any?) -> Unit = NoOp
}
