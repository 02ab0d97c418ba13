package app.ads

import adconfig.AdConfig
import ads.nativead.NativeAdViewBinder

/** Base of the ad show callbacks: each hook does nothing unless a subclass overrides it. */
abstract class AdShowCallback {
    /** Builds the view a loaded native ad is bound into; null when this place shows no native view. */
    open fun create(config: AdConfig): NativeAdViewBinder? = null

    open fun onAdShown(flag: Boolean, tag: String?) {}

    open fun onAdResult(isLoaded: Boolean, provider: String?) {}

    open fun onAdClick() {}

    open fun onAdClosed() {}

    open fun onAdShowFailed(code: Int, message: String?) {}
}
