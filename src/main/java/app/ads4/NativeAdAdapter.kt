/*
 * Loads an IronSource LevelPlay native ad and shows it either inline in a view group or full
 * screen over an activity. doExecute builds the ad with a NativeAdCallback that holds the
 * coroutine continuation, and stores the callback and the ad in fields. handleResult binds the
 * stored ad through prepareRequest and reports to the AdHandler. onStop destroys the ad and clears
 * both fields.
 */
package app.ads4

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import ads.nativead.BaseRequest
import app.adresult.ShowResultAction
import app.ads2.AdEventListener
import adcore.AdPlatform as AdFormat
import app.ads2.AdHandler
import app.codes.ErrorCode as AdPlatform
import app.model3.RequestConfig
import app.support.Analytics
import app.strings.StringDecoder
import kotlinx.coroutines.suspendCancellableCoroutine

class NativeAdAdapter : BaseRequest() {

    var listener: NativeAdCallback? = null
    var nativeAd: LevelPlayNativeAd? = null

    override fun onStop() {
        nativeAd?.destroyAd()
        nativeAd = null
        listener = null
    }

    override suspend fun doExecute(activity: FragmentActivity, config: RequestConfig, callback: AdEventListener): Any? =
        suspendCancellableCoroutine<Any?> { cont ->
            listener = NativeAdCallback(this@NativeAdAdapter, cont)
            // The callback is created first because withListener needs it; since it holds `cont`,
            // the suspension ends through it.
            val builder = LevelPlayNativeAd.Builder().withPlacementName(config.placementId)
            val ad = builder.withListener(listener!!).build()
            nativeAd = ad
            ad?.loadAd()
        }

    override fun handleResult(container: Any?, handler: AdHandler) {
        if (container is ViewGroup) {
            // When run, the InvokeAction sets `handler` as the listener's callback, so ad events
            // after binding reach this handler; kinds 0 and 1 both do the same.
            val viewApplier = InvokeAction(this@NativeAdAdapter, handler, 0)
            val binder = prepareRequest(AdFormat.IRONSOURCE, nativeAd, handler, viewApplier)
            // A null binder from prepareRequest is reported as NOT_READY.
            if (binder != null) {
                attachView(container, binder.adView)
                handler.reportShown(container, fromCache, this@NativeAdAdapter)
            } else {
                handler.reportShowFailed(AdPlatform.NOT_READY.code, StringDecoder.decode("kpLOl7Wqt6a+tg=="))
            }
        } else if (container is Activity) {
            val viewApplier = InvokeAction(this@NativeAdAdapter, handler, 1)
            val binder = prepareRequest(AdFormat.IRONSOURCE, nativeAd, handler, viewApplier)
            if (binder != null) {
                // In the activity case no reportShown call is made here; ShowResultAction receives
                // the handler, the activity and this adapter to report the result.
                Analytics.showInterstitial(container, binder, ShowResultAction(handler, container, this@NativeAdAdapter, 1))
            } else {
                handler.reportShowFailed(AdPlatform.NOT_READY.code, StringDecoder.decode("kpLOl7Wqt6a+tg=="))
            }
        } else {
            // A container that is neither a ViewGroup nor an Activity is reported as
            // WRONG_CONTAINER.
            handler.reportShowFailed(AdPlatform.WRONG_CONTAINER.code, StringDecoder.decode("oY/Bj6+eyJbEvKa4"))
        }
    }
}
