/*
 * Loads an AdMob anchored adaptive banner sized to the current screen width, then places it into a
 * container when asked. doExecute suspends and hands its continuation only to the AdMobListener it
 * creates, so how the suspension ends depends on that listener. doExecute fills the adView and
 * listener fields, handleResult reads them, and onStop clears them, so handleResult after onStop
 * reports a missing view.
 */
package app.ads

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads2.AdEventListener
import app.ads2.AdHandler
import app.codes.ErrorCode as AdError
import app.model3.RequestConfig
import app.strings.StringDecoder
import ads.nativead.BaseRequest
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.suspendCancellableCoroutine

class AdMobBannerAd : BaseRequest() {

    var adView: AdView? = null
    var listener: AdMobListener? = null

    /**
     * Destroys the banner and drops both references; a later handleResult then takes the NO_VIEW
     * branch.
     */
    override fun onStop() {
        adView?.destroy()
        adView = null
        listener = null
    }

    override suspend fun doExecute(
        activity: FragmentActivity,
        config: RequestConfig,
        eventListener: AdEventListener
    ): Any = suspendCancellableCoroutine { cont ->
        listener = AdMobListener(this, cont, eventListener)
        adView = AdView(activity).apply {
            adUnitId = config.adUnitId

            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val widthPixels = outMetrics.widthPixels
            // Width in density-independent pixels, truncated toward zero: 1080 pixels at density
            // 2.75 gives 392.7, so 392.
            val widthDp = (widthPixels / outMetrics.density).toInt()

            // Anchored adaptive banner
            adSize = com.google.android.gms.ads.AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity.applicationContext,   // (context, adWidth)
                    widthDp
                )

            // The listener was assigned just before the AdView was built, so the non-null
            // assertion holds here.
            adListener = listener!!
        }

        // Build the request
        val request = if (config.useNetworkExtras) {
            val extras = Bundle().also {
                it.putString(StringDecoder.decode("tL3busO73LrU1rw="), StringDecoder.decode("s73jwtG4"))
            }
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        } else {
            AdRequest.Builder().build()
        }

        adView?.loadAd(request)
    }

    override fun handleResult(view: Any?, handler: AdHandler) {
        when (view) {
            is ViewGroup -> {
                val bv = adView   // AdView?
                // adView is set in doExecute before loading, so null here means doExecute never
                // ran or onStop already cleared it.
                if (bv == null) {
                    handler.reportShowFailed(AdError.NO_VIEW.code, StringDecoder.decode("kpLOl7Wqt6a+tg=="))
                    return
                }

                // The listener gets the handler before the banner is attached and the impression
                // is tracked.
                listener?.handler = handler

                // Attach the already-loaded banner view
                attachView(view, bv)

                // Track impression/show
                handler.trackImpression(view, currentLoaded, this)
            }

            else -> {
                // Only a ViewGroup can host the banner; any other target, including null, reports
                // an invalid-context failure.
                handler.reportShowFailed(AdError.INVALID_CONTEXT.code, StringDecoder.decode("oY/Bj6+eyJbEvKa4"))
            }
        }
    }
}
