/*
 * Loads an AdMob native ad and shows it either inside a container view or, when given an Activity,
 * through Analytics.showInterstitial. doExecute passes the continuation to two listeners:
 * NativeAdLoadListener handles the loaded native ad and NativeAdListener is registered for ad
 * events. handleResult turns the stored nativeAd into a showable result through prepareRequest and
 * reports NO_VIEW when that yields null.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads2.AdEventListener
import app.ads2.AdHandler
import app.codes.ErrorCode as AdError
import adcore.AdPlatform
import app.support.Analytics
import app.adresult.ShowResultAction as InterstitialCallback
import app.model3.RequestConfig
import app.strings.StringDecoder
import ads.nativead.BaseRequest
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.suspendCancellableCoroutine

class NativeAdLoader : BaseRequest() {
    var nativeAd: NativeAd? = null
    var listener: NativeAdListener? = null
    
    /**
     * Destroys the native ad and drops the listener; a later handleResult then passes a null ad to
     * prepareRequest.
     */
    override fun onStop() {
        nativeAd?.destroy()
        nativeAd = null
        listener = null
    }
    
    override suspend fun doExecute(
        activity: FragmentActivity,
        config: RequestConfig,
        eventListener: AdEventListener
    ): Any = suspendCancellableCoroutine { cont ->
        listener = NativeAdListener(cont)
        
        // Both listeners hold the same continuation, and a CancellableContinuation can be resumed
        // only once, so the first listener to resume it decides the result.
        val adLoader = AdLoader.Builder(activity.applicationContext, config.adUnitId)
            .forNativeAd(NativeAdLoadListener(this, cont, eventListener))
            .withAdListener(listener!!)
            .build()
        
        // Unlike the banner request, this request never carries network extras.
        adLoader.loadAd(AdRequest.Builder().build())
    }
    
    override fun handleResult(view: Any?, handler: AdHandler) {
        when (view) {
            is ViewGroup -> {
                // A null result means no ad view could be prepared, which is reported as NO_VIEW.
                val result = prepareRequest(AdPlatform.ADMOB, nativeAd, handler, ResultCallback(this, handler))
                if (result != null) {
                    attachView(view, result.adView)
                    handler.trackImpression(view, currentLoaded, this)
                } else {
                    handler.reportShowFailed(AdError.NO_VIEW.code, StringDecoder.decode("kpLOl7Wqt6a+tg=="))
                }
            }
            is Activity -> {
                val result = prepareRequest(AdPlatform.ADMOB, nativeAd, handler, ResultCallback(this, handler))
                result?.let {
                    // For an Activity target, the prepared result is shown through Analytics
                    // instead of being attached to a container.
                    Analytics.showInterstitial(view, result, InterstitialCallback(handler, view, this, 0))
                } ?: handler.reportShowFailed(AdError.NO_VIEW.code, StringDecoder.decode("kpLOl7Wqt6a+tg=="))
            }
            else -> {
                // Targets that are neither a ViewGroup nor an Activity, including null, report an
                // invalid-context failure.
                handler.reportShowFailed(AdError.INVALID_CONTEXT.code, StringDecoder.decode("oY/Bj6+eyJbEvKa4"))
            }
        }
    }
}
