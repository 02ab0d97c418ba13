package app.ads4

import app.adlisteners.toException
import app.ads2.AdEventListener
import app.error.NetworkException
import app.resume.ResumeHelpers
import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import kotlinx.coroutines.CancellableContinuation

/**
 * Hears a banner of [owner] (IronSource LevelPlay or TopOn): its load ends the request's wait (every load also goes
 * to [events]); once shown, its clicks and close go to the show [handler].
 */
class AdListenerHolder(
    val owner: BannerAdAdapter,
    val continuation: CancellableContinuation<Any?>,
    val events: AdEventListener
) : LevelPlayBannerListener, ATBannerListener {
    var handler: AdEventListener? = null

    private fun loaded() {
        ResumeHelpers.resumeWithValue(owner, continuation)
        events.onAdLoaded(owner)
    }

    override fun onAdLoaded(info: AdInfo?) = loaded()

    override fun onBannerLoaded() = loaded()

    override fun onAdLoadFailed(error: IronSourceError) {
        ResumeHelpers.resumeWithError(continuation, NetworkException(error.errorCode, error.errorMessage))
    }

    override fun onBannerFailed(error: AdError) {
        ResumeHelpers.resumeWithError(continuation, error.toException())
    }

    override fun onAdClicked(info: AdInfo?) {
        handler?.reportClick()
    }

    override fun onBannerClicked(info: ATAdInfo?) {
        handler?.reportClick()
    }

    override fun onBannerClose(info: ATAdInfo?) {
        handler?.reportClose()
    }
}
