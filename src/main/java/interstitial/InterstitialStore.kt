package interstitial

import ads.nativead.NativeAdViewBinder
import app.ads.InterstitialListener
import java.util.concurrent.LinkedBlockingQueue

/** Hands the next native ad to show full screen, and its listener, to the full-screen activity. */
object InterstitialStore {
    @JvmField
    val adQueue = LinkedBlockingQueue<NativeAdViewBinder>()

    @JvmField
    var listener: InterstitialListener? = null
}
