package app.ads4

import androidx.fragment.app.FragmentActivity
import app.ads2.AdEventListener
import app.error.NetworkException
import app.resume.ResumeHelpers
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import kotlinx.coroutines.CancellableContinuation

/**
 * Hears a Pangle ad of [owner]: its load keeps the ad and ends the request's wait; once shown, an interstitial's
 * show (over [activity]) and any ad's clicks and close go to [handler].
 */
class PangleAdListener(
    val owner: AdOwner,
    val continuation: CancellableContinuation<Any?>
) : PAGInterstitialAdLoadListener, PAGBannerAdLoadListener, PAGNativeAdLoadListener,
    PAGInterstitialAdInteractionListener, PAGBannerAdInteractionListener {
    var handler: AdEventListener? = null
    var activity: FragmentActivity? = null

    private fun loaded(ad: Any) {
        owner.ad = ad
        ResumeHelpers.resumeWithValue(owner, continuation)
    }

    override fun onAdLoaded(ad: PAGInterstitialAd) = loaded(ad)

    override fun onAdLoaded(ad: PAGBannerAd) = loaded(ad)

    override fun onAdLoaded(ad: PAGNativeAd) = loaded(ad)

    override fun onError(code: Int, message: String?) {
        ResumeHelpers.resumeWithError(continuation, NetworkException(code, message))
    }

    override fun onAdShowed() {
        // A banner's show is recorded when it is put in its container; only an interstitial has an activity here.
        val shownOver = activity ?: return
        handler?.reportShown(shownOver, owner.fromCache, owner)
    }

    override fun onAdClicked() {
        handler?.reportClick()
    }

    override fun onAdDismissed() {
        handler?.reportClose()
    }
}
