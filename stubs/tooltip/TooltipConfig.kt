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
    /** The dimmed layer's alpha, 0 to 255. */
    var alpha: Int = 150
    /** Space added around the anchor's highlight, and its corner radius. */
    var paddingLeft: Int = 0
    var paddingRight: Int = 0
    var paddingTop: Int = 0
    var corner: Int = 0
    var targetView: View?
        get() = anchorView
        set(value) { anchorView = value }
    var overlayTarget: Boolean
        get() = outsideTouchable
        set(value) { outsideTouchable = value }
    var graphStyle: Int
        get() = position
        set(value) { position = value }
    var autoDismiss: Boolean
        get() = cancelable
        set(value) { cancelable = value }
}
