package app.router

import adcallbacks.AdCallbacks
import app.ads.AdShowCallback
import app.error.AdError
import app.loader.LoadCallback

/**
 * Follows one full-screen ad opened for a screen: logs the screen's success or failure event and
 * tells [listener] when the screen may go on (the ad closed, or none was shown).
 */
class RouteCallback(
    val listener: LoadCallback?,
    val router: ScreenRouter,
    val screenId: String?,
    val params: LinkedHashMap<String, Any>?,
) : AdShowCallback() {

    override fun onAdShown(flag: Boolean, tag: String?) {
        ShowGuard.instance.showing = true
        router.showMessage(screenId, 1, params)
        AdCallbacks.instance.adShown()
    }

    override fun onAdClick() = AdCallbacks.instance.adClicked()

    override fun onAdClosed() {
        ShowGuard.instance.showing = false
        listener?.onResult(true, true, screenId)
    }

    override fun onAdShowFailed(code: Int, message: String?) {
        ShowGuard.instance.showing = false
        val error = AdError(code, message)
        onAdFailed(error)
        notifyFailure(error)
    }

    fun onAdFailed(error: Throwable) {
        listener?.onError(error)
        listener?.onFailure(error)
    }

    fun notifyFailure(error: Throwable) {
        router.showMessage(screenId, 2, params)
    }
}
