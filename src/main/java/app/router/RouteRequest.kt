package app.router

import adconfig.AdConfig
import adcallbacks.AdCallbacks
import ads.nativead.NativeAdCard
import ads.nativead.NativeAdViewBinder
import android.content.Context
import app.ads.AdShowCallback

/**
 * One ad shown in a screen's place: native ads are bound into [layoutId]; every show event goes on
 * to the screen's own callback [info], and the screen's route events are logged.
 */
class RouteRequest(
    val context: Context,
    val layoutId: Int,
    val router: ScreenRouter,
    val screenId: String,
    val params: LinkedHashMap<String, Any>?,
    val info: AdShowCallback,
) : AdShowCallback() {

    override fun create(config: AdConfig): NativeAdViewBinder? =
        info.create(config) ?: NativeAdCard(context, layoutId, config)

    override fun onAdShown(flag: Boolean, tag: String?) {
        router.showMessage(screenId, 1, params)
        AdCallbacks.instance.adShown()
        info.onAdShown(flag, tag)
    }

    override fun onAdResult(isLoaded: Boolean, provider: String?) = info.onAdResult(isLoaded, provider)

    override fun onAdClick() {
        AdCallbacks.instance.adClicked()
        info.onAdClick()
    }

    override fun onAdClosed() = info.onAdClosed()

    override fun onAdShowFailed(code: Int, message: String?) {
        router.showMessage(screenId, 2, params)
        info.onAdShowFailed(code, message)
    }
}
