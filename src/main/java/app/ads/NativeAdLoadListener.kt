package app.ads

import app.ads2.AdEventListener
import app.resume.ResumeHelpers
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CancellableContinuation

/** Keeps the loaded AdMob native ad in its loader and ends the request's wait with the loader. */
class NativeAdLoadListener(
    private val owner: NativeAdLoader,
    private val continuation: CancellableContinuation<Any>,
    private val events: AdEventListener
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        owner.nativeAd = ad
        ResumeHelpers.resumeWithValue(owner, continuation)
        events.onAdLoaded(owner)
    }
}
