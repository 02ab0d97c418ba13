package ads.nativead

import android.view.ViewGroup
import android.widget.TextView

/** The asset slots of a native ad card's layout; a slot the layout lacks stays null. */
interface NativeAdCardBinder {
    var iconContainer: ViewGroup?
    var titleView: TextView?
    var descView: TextView?
    var ctaView: TextView?
    var logoContainer: ViewGroup?
    var mediaContainer: ViewGroup?
}
