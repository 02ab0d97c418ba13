// Stand-in for the guide-view library's configuration.
package tooltip

import android.view.View

class TooltipConfig {
    var anchorView: View? = null
    var animDuration: Int = 0
    var verticalOffset: Int = 0
    var cancelable: Boolean = true
    /** 0 the anchor's own shape, 1 a rounded highlight around it. */
    var position: Int = 0
    var outsideTouchable: Boolean = false
}
