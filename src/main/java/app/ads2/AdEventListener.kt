package app.ads2

import ads.nativead.BaseRequest

/** What happens to one ad request: loaded, clicked, closed, failed, shown, paid. */
interface AdEventListener {
    fun onAdLoaded(request: BaseRequest)

    fun reportClick()

    fun reportClose()

    fun reportError(e: Throwable)

    fun reportResult(b: Boolean, reloadingMode: Boolean, position: String?)

    fun reportShowFailed(code: Int, message: String?)

    fun trackImpression(adView: Any?, b: Boolean, baseRequest: BaseRequest)

    /** The network loaders' name for [trackImpression]. */
    fun reportShown(adView: Any?, b: Boolean, baseRequest: BaseRequest) = trackImpression(adView, b, baseRequest)

    fun trackRevenue(type: Int, amount: Long, unit: String?, adFormat: String?, country: String?)
}

typealias AdEventHandler = AdEventListener
