package banner

import android.view.Gravity
import android.view.View

/** Where and for how long [view.BannerView] shows [adView]: its gravity, side padding in pixels, width and time on screen. */
class BannerConfig() {
    var padding: Int = 0
    var position: Int = Gravity.BOTTOM
    var width: Int = -2
    var waitTime: Long = 0
    var adView: View? = null

    constructor(other: BannerConfig) : this() {
        padding = other.padding
        position = other.position
        width = other.width
        waitTime = other.waitTime
        adView = other.adView
    }
}
