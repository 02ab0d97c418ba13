package app.ads

import app.ads2.AdEventListener
import app.error.NetworkException
import app.resume.ResumeHelpers
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation

/**
 * Hears an AdMob banner: its load ends the request's wait (every load also goes to [events]), and once the banner
 * is shown its clicks and close go to the show [handler].
 */
class AdMobListener(
    private val owner: AdMobBannerAd,
    private val continuation: CancellableContinuation<Any>,
    private val events: AdEventListener
) : AdListener() {
    var handler: AdEventListener? = null

    override fun onAdLoaded() {
        ResumeHelpers.resumeWithValue(owner, continuation)
        events.onAdLoaded(owner)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        ResumeHelpers.resumeWithError(continuation, NetworkException(error.code, error.message))
    }

    override fun onAdClicked() {
        handler?.reportClick()
    }

    override fun onAdClosed() {
        handler?.reportClose()
    }
}
