package app.ads4

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import ads.nativead.BaseRequest
import adcore.AdPlatform
import app.adresult.ShowResultAction
import app.ads2.AdEventListener
import app.ads2.AdHandler
import app.codes.ErrorCode
import app.model3.RequestConfig
import app.support.Analytics
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One Pangle ad of the format PangleSdkAdapter routes to [type]: 1 interstitial, 2 banner, 3 native. It loads the
 * unit and shows it: a banner or native ad in a container, an interstitial or a full-screen native over an activity.
 */
class AdOwner(val type: Int) : BaseRequest() {
    var ad: Any? = null
    var listener: PangleAdListener? = null

    suspend fun load(scope: FragmentActivity, config: RequestConfig, handler: AdHandler): Any = execute(scope, config, handler)!!

    override fun onStop() {
        (ad as? PAGBannerAd)?.destroy()
        if (ad is PAGBannerAd) ad = null
        listener = null
    }

    override suspend fun doExecute(host: FragmentActivity, config: RequestConfig, listener: AdEventListener): Any? =
        suspendCancellableCoroutine<Any?> { cont ->
            val callback = PangleAdListener(this, cont)
            this.listener = callback
            when (type) {
                1 -> PAGInterstitialAd.loadAd(config.placementId, PAGInterstitialRequest(), callback)
                2 -> PAGBannerAd.loadAd(config.placementId, PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), callback)
                else -> PAGNativeAd.loadAd(config.placementId, PAGNativeRequest(), callback)
            }
        }

    override fun handleResult(result: Any?, adHandler: AdHandler) {
        val loaded = ad
        when {
            loaded == null -> adHandler.reportShowFailed(ErrorCode.NOT_READY.code, ErrorCode.NOT_READY.name)
            loaded is PAGBannerAd && result is ViewGroup -> {
                listener?.handler = adHandler
                loaded.setAdInteractionListener(listener)
                attachView(result, loaded.bannerView)
                adHandler.reportShown(result, fromCache, this)
            }
            loaded is PAGInterstitialAd && result is FragmentActivity -> {
                listener?.handler = adHandler
                listener?.activity = result
                loaded.setAdInteractionListener(listener)
                loaded.show(result)
            }
            loaded is PAGNativeAd && (result is ViewGroup || result is Activity) -> {
                val binder = prepareRequest(AdPlatform.PANGLE, loaded, adHandler) { listener?.handler = adHandler }
                when {
                    binder == null -> adHandler.reportShowFailed(ErrorCode.NO_VIEW.code, ErrorCode.NO_VIEW.name)
                    result is ViewGroup -> {
                        attachView(result, binder.adView)
                        adHandler.reportShown(result, fromCache, this)
                    }
                    else -> Analytics.showInterstitial(result as Activity, binder, ShowResultAction(adHandler, result, this, 2))
                }
            }
            else -> adHandler.reportShowFailed(ErrorCode.WRONG_CONTAINER.code, ErrorCode.WRONG_CONTAINER.name)
        }
    }
}
