/*
 * Bridges IronSource LevelPlay interstitial events to a suspended load and later to a show
 * handler. Load events resume `continuation`. Click and show events go to `callback`, which is
 * null until it is set after loading, and until then they are dropped.
 */
package app.ads4

import androidx.fragment.app.FragmentActivity
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import app.error.NetworkException as AdLoadError
import app.ads2.AdEventListener
import app.ads2.AdHandler
import app.resume.ResumeHelpers
import kotlinx.coroutines.CancellableContinuation

class InterstitialCallback(val adapter: AdOwner, val continuation: CancellableContinuation<Any?>) : LevelPlayInterstitialListener {

    /**
     * When set, it must be an AdHandler, since each use casts it. `activity` must be set along
     * with it, or onAdShowSucceeded fails on `activity!!`.
     */
    var callback: AdEventListener? = null
    var activity: FragmentActivity? = null

    override fun onAdReady(info: AdInfo?) {
        ResumeHelpers.resumeWithValue(adapter, continuation)
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        // A null error still resumes the coroutine, with code -1 and an empty message.
        ResumeHelpers.resumeWithError(continuation, AdLoadError(error?.errorCode ?: -1, error?.errorMessage ?: ""))
    }

    override fun onAdClicked(info: AdInfo?) {
        (callback as AdHandler?)?.reportClick()
    }

    override fun onAdShowSucceeded(info: AdInfo?) {
        val current = callback
        if (current != null) {
            (current as AdHandler).reportShown(activity!!, adapter.fromCache, adapter)
        }
    }

    /**
     * A show failure without an error reports code 0, unlike the -1 used for load failures.
     */
    override fun onAdShowFailed(error: IronSourceError?, info: AdInfo?) {
        (callback as AdHandler?)?.reportShowFailed(error?.errorCode ?: 0, error?.errorMessage ?: "")
    }

    override fun onAdOpened(info: AdInfo?) {}

    override fun onAdClosed(info: AdInfo?) {}
}
