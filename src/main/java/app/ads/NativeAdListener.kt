package app.ads

import app.ads2.AdEventListener
import app.error.NetworkException
import app.resume.ResumeHelpers
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation

/** Hears an AdMob native ad: a failed load ends the request's wait; once shown, its clicks and close go to [handler]. */
class NativeAdListener(private val continuation: CancellableContinuation<Any>) : AdListener() {
    var handler: AdEventListener? = null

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
