package app.adlisteners

import androidx.fragment.app.FragmentActivity
import app.ads2.AdEventListener
import app.ads4.BannerAdAdapter
import app.error.NetworkException
import app.resume.ResumeHelpers
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener
import kotlinx.coroutines.CancellableContinuation

/**
 * Hears a TopOn interstitial: its load ends the request's wait; once shown over [activity], its show, clicks,
 * close and show failure go to [callback].
 */
class InterstitialAdCallback(
    val adapter: BannerAdAdapter,
    val continuation: CancellableContinuation<Any?>
) : ATInterstitialListener {
    var activity: FragmentActivity? = null
    var callback: AdEventListener? = null

    override fun onInterstitialAdLoaded() {
        ResumeHelpers.resumeWithValue(adapter, continuation)
    }

    override fun onInterstitialAdLoadFail(error: AdError) {
        ResumeHelpers.resumeWithError(continuation, error.toException())
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {
        callback?.reportShown(activity, adapter.fromCache, adapter)
    }

    override fun onInterstitialAdClicked(info: ATAdInfo?) {
        callback?.reportClick()
    }

    override fun onInterstitialAdClose(info: ATAdInfo?) {
        callback?.reportClose()
    }

    override fun onInterstitialAdVideoError(error: AdError) {
        callback?.reportShowFailed(error.code.toIntOrNull() ?: 0, error.desc)
    }
}

/** A TopOn error as a load error; TopOn's codes are numbers written as text. */
fun AdError.toException() = NetworkException(code.toIntOrNull() ?: 0, desc)
