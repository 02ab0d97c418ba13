/*
 * Turns a LevelPlay native ad's load callbacks into the end of a suspended request. A load resumes
 * the continuation with the adapter, and a failure resumes it with a NetworkException carrying
 * IronSource's error code and message. Clicks go to callback, which is null unless set, so a click
 * with none set is dropped.
 */
package app.ads4

import app.ads2.AdEventListener
import app.error.NetworkException
import app.resume.ResumeHelpers
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import kotlinx.coroutines.CancellableContinuation

/** Hears a LevelPlay native ad: its load ends the request's wait; once shown, its clicks go to [callback]. */
class NativeAdCallback(
    val adapter: NativeAdAdapter,
    val continuation: CancellableContinuation<Any?>
) : LevelPlayNativeAdListener {
    var callback: AdEventListener? = null

    override fun onAdLoaded(ad: LevelPlayNativeAd?, info: AdInfo?) {
        // The continuation gets the adapter rather than the LevelPlayNativeAd passed in, which is
        // not stored here.
        ResumeHelpers.resumeWithValue(adapter, continuation)
    }

    override fun onAdLoadFailed(ad: LevelPlayNativeAd?, error: IronSourceError) {
        ResumeHelpers.resumeWithError(continuation, NetworkException(error.errorCode, error.errorMessage))
    }

    override fun onAdClicked(ad: LevelPlayNativeAd?, info: AdInfo?) {
        callback?.reportClick()
    }
}
